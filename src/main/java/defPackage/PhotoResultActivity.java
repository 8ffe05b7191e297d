/*
 * Shows a numeric result and an image passed in the launching Intent, and offers close, home and
 * save actions. onBindingCreated styles the window and pulls the text and image Uri out of one
 * bundle extra. It then calls bindViews to fill the views and load the image, and setupClicks to
 * wire the buttons to the static handlers. The Bitmap decoded in bindViews is kept so the share
 * handler can pass it to the base class's requestSaveImage.
 */
package defPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import app.mobile.core.main.util.ByteStrings;
import lib.module.shared.common.ui.binding.PhotoResultBinding;

import sdk.client.core.SdkFacade;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import vendor.ui.window.style.WindowStyler;

import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity;

/**
 * 文件名: PhotoResultActivity
 * 功能: 图片结果页
 * 作用: 展示比例数值与图片，以及相关按钮操作
 */
public final class PhotoResultActivity extends CommonResultActivity<PhotoResultBinding> {
    /**
     * Keys for the text and image Uri inside the bundle extra, assigned once in the static
     * initializer.
     */
    public static final String KEY_TEXT;
    public static final String EXTRA_IMAGE_URI;

    static {
         ByteStrings.decode(
                new byte[]{},
                new byte[]{} );
         ByteStrings.decode(
                new byte[]{},
                new byte[]{} );
         ByteStrings.decode(
                new byte[]{},
                new byte[]{} );
         ByteStrings.decode(
                new byte[]{},
                new byte[]{});
        KEY_TEXT = ByteStrings.decode(
                new byte[]{}, new byte[]{});
        EXTRA_IMAGE_URI = ByteStrings.decode(
                new byte[]{}, new byte[]{});
    }

    /**
     * Null until bindViews decodes the image; the share handler passes whatever it holds.
     */
    public Bitmap bitmap;
    public String resultText;
    public Uri imageUri;
    public ImageView photoView;
    public TextView valueText;

    public LinearLayout homeLayout;
    public TextView shareButton;
    public ImageView closeButton;

    @Override
    public void onBindingCreated( PhotoResultBinding binding, Bundle savedInstanceState) {
        super.onBindingCreated(binding, savedInstanceState);
        WindowStyler.applyBaseStyle(this);
        WindowStyler.applyResultStyle(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra( ByteStrings.decode(
                new byte[]{}, new byte[]{}));
        // A missing bundle gives null text and a null Uri instead of failing here; bindViews
        // treats null text as 0.
        resultText = bundle == null ? null : bundle.getString(KEY_TEXT);
        imageUri = bundle == null ? null : (Uri) bundle.getParcelable(EXTRA_IMAGE_URI);
        bindViews();
        setupClicks();
    }

    @Override
    public  PhotoResultBinding inflateBinding( LayoutInflater inflater) {
        return PhotoResultBinding.inflate(inflater);
    }

    /**
     * The handlers are static and take the activity explicitly; the lambdas in setupClicks pass
     * this.
     */
    public static final void onCloseClick(PhotoResultActivity activity,  View it) {
        activity.finish();
    }

    /**
     * The context from SdkFacade is used instead of this activity, so FLAG_ACTIVITY_NEW_TASK is
     * added for startActivity; this screen then finishes.
     */
    public static final void onHomeClick(PhotoResultActivity activity,  View it) {
        Intent intent = new Intent(SdkFacade.getContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkFacade.getContext().startActivity(intent);
        activity.finish();
    }

    public static final void onShareClick(PhotoResultActivity activity,  View it) {
        Bitmap bitmap = activity.bitmap;
        activity.requestSaveImage(bitmap);
    }

    /**
     * Depends on bindViews having copied the views from the binding; a null view simply gets no
     * listener.
     */
    public final void setupClicks() {
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener( v -> {
                onCloseClick(this, v);
            });
        }

        LinearLayout linearLayout = this.homeLayout;
        if (linearLayout != null) {
            linearLayout.setOnClickListener( v -> {
                onHomeClick(this, v);
            });
        }

        TextView textView = this.shareButton;
        if (textView != null) {
            textView.setOnClickListener( v -> {
                onShareClick(this, v);
            });
        }
    }

    /**
     * Fills the value label, decodes the Bitmap and starts the image load; any exception, checked
     * ones included, passes on through rethrow.
     */
    public final void bindViews() {
        try {
            PhotoResultBinding binding2 = this.binding;
            this.closeButton = binding2.icon;
            this.photoView = binding2.photoImage;
            this.valueText = binding2.valueLabel;
            this.homeLayout = binding2.homeButton;
            this.shareButton = binding2.subtitle;
            TextView textView = this.valueText;
            if (textView != null) {
                String value = this.resultText;
                // The stored text is scaled by 100, so "0.25" shows as 25.0. Null shows 0.0, and
                // non-numeric text throws NumberFormatException.
                textView.setText(String.valueOf((value == null ? 0.0 : Double.parseDouble(value))*100));
            }
            TextView textView2 = this.valueText;
            if (textView2 != null) {
                // The label is set again using the decoded DecimalFormat pattern, with the same
                // 100 scaling, and this second text is what stays shown.
                DecimalFormat decimalFormat = new DecimalFormat(
                        ByteStrings.decode(
                                new byte[]{}, new byte[]{}));
                String rawValue = this.resultText;
                double d = 0.0;
                if(rawValue != null)
                    d =Double.parseDouble(rawValue);

                textView2.setText(decimalFormat.format(d * 100).toString());
            }
            // Reads the whole image through the ContentResolver; a read failure throws a checked
            // exception that rethrow carries out.
            this.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.imageUri);
            // Glide loads the same Uri into photoView separately from the Bitmap kept for sharing.
            RequestBuilder<Drawable> m = Glide.with(this).load(this.imageUri);
            ImageView imageView = this.photoView;
            m.into(imageView);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (e.g. from getBitmap) on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception is thrown unchanged with no runtime check.
        throw (T) thrown;
    }
}

// Stand-in for com.theartofdev.edmodo.cropper.CropImageView of the Android-Image-Cropper library
// (not served by Maven Central). Only the members the app calls: it shows the picture, turns it by
// whole degrees and hands back the shown picture as the crop (the stand-in has no crop window).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

    private Bitmap bitmap;
    private int degrees;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        show();
    }

    /** Loads the picture of the uri off the main thread, then shows it. */
    public void setImageUriAsync(final Uri uri) {
        if (uri == null) return;
        new Thread(() -> {
            Bitmap loaded = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                loaded = android.graphics.BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap result = loaded;
            if (result != null) post(() -> setImageBitmap(result));
        }).start();
    }

    public void rotateImage(int deg) {
        degrees = ((degrees + deg) % 360 + 360) % 360;
        show();
    }

    /** The shown picture, turned as shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        if (degrees == 0) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private void show() {
        super.setImageBitmap(getCroppedImage());
    }
}

/*
 * A view binding for layout non_paid_home: bind finds ten views by id under a LinearLayout root
 * and keeps them in final fields. The inflate overloads inflate the layout unattached, add it to
 * the parent when asked, and then call bind. bind stores each findViewById result exactly as
 * found, with no null check.
 */
package scanner.feature.home.module.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

// View binding of layout non_paid_home (the free home: banner, two mode switches and six tiles).
public final class NonPaidHomeBinding implements ViewBinding {
    /**
     * The layout's root, which getRoot returns.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * Found by the id home_image, not by the field's name.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView actionImage;
    @NonNull
    public final TextView secondaryAction;
    @NonNull
    public final TextView qrCodeItem;
    @NonNull
    public final TextView fruitItem;
    @NonNull
    public final TextView commonItem;
    @NonNull
    public final TextView logoItem;
    @NonNull
    public final TextView measureItem;
    @NonNull
    public final TextView wordWritePhotoItem;

    /**
     * Private, so instances come only from bind.
     */
    private NonPaidHomeBinding(LinearLayout container, ImageView image, TextView actionImage, TextView secondaryAction,
                               TextView qrCodeItem, TextView fruitItem, TextView commonItem, TextView logoItem,
                               TextView measureItem, TextView wordWritePhotoItem) {
        this.container = container;
        this.image = image;
        this.actionImage = actionImage;
        this.secondaryAction = secondaryAction;
        this.qrCodeItem = qrCodeItem;
        this.fruitItem = fruitItem;
        this.commonItem = commonItem;
        this.logoItem = logoItem;
        this.measureItem = measureItem;
        this.wordWritePhotoItem = wordWritePhotoItem;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static NonPaidHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NonPaidHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that root is the layout itself, which bind then
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.non_paid_home, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NonPaidHomeBinding bind(@NonNull View root) {
        // The arguments follow the constructor's order, so home_image through
        // word_write_photo_item map to image through wordWritePhotoItem; reordering either side
        // swaps the views in the fields.
        return new NonPaidHomeBinding((LinearLayout) root,
                root.findViewById(R.id.home_image),
                root.findViewById(R.id.action_image),
                root.findViewById(R.id.secondary_action),
                root.findViewById(R.id.qr_code_item),
                root.findViewById(R.id.fruit_item),
                root.findViewById(R.id.common_item),
                root.findViewById(R.id.logo_item),
                root.findViewById(R.id.measure_item),
                root.findViewById(R.id.word_write_photo_item));
    }
}

/*
 * Inflates photo_result with no parent and finds five views by id once, in the private
 * constructor. The field names differ from the ids: icon holds photo_close, valueLabel holds
 * photo_value, homeButton holds photo_home and subtitle holds photo_save.
 */
package lib.module.shared.common.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

/** Binding of layout photo_result (PhotoResultActivity): the views it reads. */
public final class PhotoResultBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final ImageView photoImage;
    public final TextView valueLabel;
    public final LinearLayout homeButton;
    public final TextView subtitle;

    private PhotoResultBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(R.id.photo_close);
        this.photoImage = root.findViewById(R.id.photo_image);
        this.valueLabel = root.findViewById(R.id.photo_value);
        this.homeButton = root.findViewById(R.id.photo_home);
        this.subtitle = root.findViewById(R.id.photo_save);
    }

    public static PhotoResultBinding inflate(LayoutInflater inflater) {
        // With no parent the root's layout parameters are not resolved here; the caller attaches
        // the root, for example as the activity's content.
        return new PhotoResultBinding(inflater.inflate(R.layout.photo_result, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}

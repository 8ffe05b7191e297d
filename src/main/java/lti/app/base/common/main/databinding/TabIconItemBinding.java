/*
 * Inflates tab_icon_item or wraps an existing view, then finds the tab_icon image inside the root.
 * Both inflate overloads end in bind, so every binding is built the same way.
 */
package lti.app.base.common.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

// View binding of layout tab_icon_item (a main tab showing only its icon).
public final class TabIconItemBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView tabIcon;

    private TabIconItemBinding(View root, ImageView tabIcon) {
        this.root = root;
        this.tabIcon = tabIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TabIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent's layout parameters apply
        // to the root, while adding it stays under the method's control.
        View root = inflater.inflate(R.layout.tab_icon_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIconItemBinding bind(@NonNull View root) {
        // The icon is looked up once; later changes to the view tree are not reflected in the
        // field.
        return new TabIconItemBinding(root, root.findViewById(R.id.tab_icon));
    }
}

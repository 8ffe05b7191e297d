/*
 * Wraps tab_text_item, which holds an icon (tab_icon) and a title (tab_text). The two-argument
 * inflate and bind work as in the icon-only tab binding, so both tab kinds share the tab_icon id.
 */
package lti.app.base.common.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

// View binding of layout tab_text_item (a main tab: icon over title).
public final class TabTextItemBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView tabIcon;
    @NonNull
    public final TextView tabText;

    private TabTextItemBinding(View root, ImageView tabIcon, TextView tabText) {
        this.root = root;
        this.tabIcon = tabIcon;
        this.tabText = tabText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TabTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching happens below, when asked.
        View root = inflater.inflate(R.layout.tab_text_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set fails with a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabTextItemBinding bind(@NonNull View root) {
        // Both views are found under the given root, so bind also works on a view inflated
        // elsewhere, provided it has these ids.
        return new TabTextItemBinding(root, root.findViewById(R.id.tab_icon), root.findViewById(R.id.tab_text));
    }
}

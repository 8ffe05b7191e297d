/*
 * Binds the permission_rationale layout to typed fields. inflate builds the view tree, and bind
 * looks up the recycler view, title text and cancel text by id and keeps them with the root. The
 * root is inflated unattached so the parent's layout params still apply, and attaching, when
 * asked, is a separate addView.
 */
package base.app.common.core.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

// View binding of layout permission_rationale (permission list, confirm and cancel texts).
public final class PermissionRationaleBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView cancelText;

    private PermissionRationaleBinding(View root, RecyclerView recyclerView, TextView titleText, TextView cancelText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.cancelText = cancelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionRationaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // With attachToRoot false the parent is still used to build layout params; a null parent
        // gives none.
        View root = inflater.inflate(R.layout.permission_rationale, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionRationaleBinding bind(@NonNull View root) {
        // findViewById yields null for an id the layout lacks, so the layout must hold all three
        // ids.
        return new PermissionRationaleBinding(root, root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.title_text), root.findViewById(R.id.cancel_text));
    }
}

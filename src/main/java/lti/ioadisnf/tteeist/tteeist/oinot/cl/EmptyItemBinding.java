/*
 * Binds the empty-state layout from Layouts.emptyItem. bind requires the icon, name and detail
 * children to be present, checked in that order. The returned binding exposes only the
 * ConstraintLayout root. inflate always goes through bind, so an inflated layout is checked the
 * same way as one bound directly.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.cl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.main.module.res.LayoutIds;
import app.client.base.core.main.Layouts;
import app.mobile.core.main.util.ByteStrings;
import androidx.viewbinding.ViewBinding;

public final class EmptyItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public EmptyItemBinding(ConstraintLayout root, ImageView icon, TextView name, TextView detail) {
        this.root = root;
    }

    public static EmptyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        View view = inflater.inflate(Layouts.emptyItem, parent, false);
        if (attaches) parent.addView(view);
        return bind(view);
    }

    public static EmptyItemBinding bind(View view) {
        ImageView icon;
        TextView name, detail;
        // id keeps the last looked-up id so the error can name the missing view
        int id = LayoutIds.icon;
        // A worked case: if name is absent, icon is found, id becomes LayoutIds.name, detail is
        // never searched, and the exception names the name id.
        if ((icon = view.findViewById(id)) != null && (name = view.findViewById(id = LayoutIds.name)) != null && (detail = view.findViewById(id = LayoutIds.detail)) != null) {
            // The cast requires the layout's root view to be a ConstraintLayout.
            return new EmptyItemBinding((ConstraintLayout) view, icon, name, detail);
        }
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

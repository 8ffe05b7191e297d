/*
 * Binds the row layout from Layouts.rowItem. It holds the ConstraintLayout root, two images, a
 * LinearLayout panel and two text views. bind checks each child in a fixed order and throws a
 * NullPointerException with the resource name of the first missing one. As a result, a binding
 * returned by bind has no null field.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.cl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.main.module.res.LayoutIds;
import app.client.base.core.main.Layouts;
import app.mobile.core.main.util.ByteStrings;
import androidx.viewbinding.ViewBinding;

public final class RowItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ImageView trailing;
    public final LinearLayout panel;
    public final TextView summary;
    public final TextView subtitle;

    public RowItemBinding(ConstraintLayout root, ImageView icon, ImageView trailing, LinearLayout panel, TextView summary, TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.trailing = trailing;
        this.panel = panel;
        this.summary = summary;
        this.subtitle = subtitle;
    }

    public static RowItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        View view = inflater.inflate(Layouts.rowItem, parent, false);
        // When attaches is true the parent must be non-null, since it receives the new view
        // directly.
        if (attaches) parent.addView(view);
        return bind(view);
    }

    public static RowItemBinding bind(View view) {
        ImageView icon, trailing;
        LinearLayout panel;
        TextView summary, subtitle;
        // id keeps the last looked-up id so the error can name the missing view
        int id = LayoutIds.rowIcon;
        // icon comes from LayoutIds.rowIcon rather than LayoutIds.icon, and subtitle comes from
        // LayoutIds.body. For example, if panel is missing, id is LayoutIds.panel when the chain
        // stops, and summary and body are not searched.
        if ((icon = view.findViewById(id)) != null && (trailing = view.findViewById(id = LayoutIds.trailing)) != null && (panel = view.findViewById(id = LayoutIds.panel)) != null && (summary = view.findViewById(id = LayoutIds.summary)) != null && (subtitle = view.findViewById(id = LayoutIds.body)) != null) {
            return new RowItemBinding((ConstraintLayout) view, icon, trailing, panel, summary, subtitle);
        }
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

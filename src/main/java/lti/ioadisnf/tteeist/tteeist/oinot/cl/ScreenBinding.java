/*
 * Binds the full screen layout from Layouts.screenItem. It exposes the ConstraintLayout root, two
 * images, a RecyclerView, text views for the empty state, body and footer, and a LinearLayout
 * stored as subtitle. bind verifies nine children, including a header and a toolbar, before
 * building the binding, and throws a NullPointerException naming the first missing id. The alias
 * fields emptyText, emptyView and recyclerView share views with body, empty and list.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.cl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.module.res.LayoutIds;
import app.client.base.core.main.Layouts;
import app.mobile.core.main.util.ByteStrings;
import androidx.viewbinding.ViewBinding;

public final class ScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ImageView image;
    public final RecyclerView list;
    public final TextView empty;
    /**
     * subtitle is a LinearLayout, not a text view, and bind fills it from LayoutIds.container.
     */
    public final LinearLayout subtitle;
    public final TextView body;
    public final TextView footer;
    // ScanResultActivity2's names: the save/retry text, the empty state and the match list
    public final TextView emptyText;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public ScreenBinding(ConstraintLayout root, View header, ImageView icon, ImageView image, LinearLayout toolbar, RecyclerView list, TextView empty, LinearLayout subtitle, TextView body, TextView footer) {
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.list = list;
        this.empty = empty;
        this.subtitle = subtitle;
        this.body = body;
        this.footer = footer;
        // emptyText aliases body while emptyView aliases empty, so the two similarly named fields
        // point at different widgets.
        this.emptyText = body;
        this.emptyView = empty;
        this.recyclerView = list;
    }

    public static ScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        View view = inflater.inflate(Layouts.screenItem, parent, false);
        // When attaches is true the parent must be non-null.
        if (attaches) parent.addView(view);
        return bind(view);
    }

    public static ScreenBinding bind(View view) {
        View header;
        ImageView icon, image;
        LinearLayout toolbar, subtitle;
        RecyclerView list;
        TextView empty, body, footer;
        // id keeps the last looked-up id so the error can name the missing view
        int id = LayoutIds.header;
        // The lookup order is header, icon, image, toolbar, list, empty, container, body, footer.
        // For example, a missing toolbar leaves id as LayoutIds.toolbar and skips the last five
        // lookups.
        if ((header = view.findViewById(id)) != null && (icon = view.findViewById(id = LayoutIds.icon)) != null && (image = view.findViewById(id = LayoutIds.image)) != null && (toolbar = view.findViewById(id = LayoutIds.toolbar)) != null && (list = view.findViewById(id = LayoutIds.list)) != null && (empty = view.findViewById(id = LayoutIds.empty)) != null && (subtitle = view.findViewById(id = LayoutIds.container)) != null && (body = view.findViewById(id = LayoutIds.body)) != null && (footer = view.findViewById(id = LayoutIds.footer)) != null) {
            return new ScreenBinding((ConstraintLayout) view, header, icon, image, toolbar, list, empty, subtitle, body, footer);
        }
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

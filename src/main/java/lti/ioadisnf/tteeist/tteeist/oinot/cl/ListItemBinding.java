/*
 * Binds the list-row layout from Layouts.listItem into typed fields under a ConstraintLayout root.
 * The fields are two images, a LinearLayout container and three text views. inflate produces the
 * view and hands it to bind. bind searches for every child by id and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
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

public final class ListItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ImageView image;
    public final LinearLayout container;
    public final TextView heading;
    public final TextView subtitle;
    public final TextView footer;

    public ListItemBinding(ConstraintLayout root, ImageView icon, ImageView image, LinearLayout container, TextView heading, TextView subtitle, TextView footer) {
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.container = container;
        this.heading = heading;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        View view = inflater.inflate(Layouts.listItem, parent, false);
        // attaches true requires a non-null parent. The view is added with the layout parameters
        // that inflate built for that parent.
        if (attaches) parent.addView(view);
        return bind(view);
    }

    public static ListItemBinding bind(View view) {
        ImageView icon, image;
        LinearLayout container;
        TextView heading, subtitle, footer;
        // id keeps the last looked-up id so the error can name the missing view
        int id = LayoutIds.icon;
        // Field names differ from the ids searched: image is found by LayoutIds.pic and subtitle
        // by LayoutIds.body. If container is absent, icon and image are found, id is
        // LayoutIds.container, and heading, subtitle and footer are not searched.
        if ((icon = view.findViewById(id)) != null && (image = view.findViewById(id = LayoutIds.pic)) != null && (container = view.findViewById(id = LayoutIds.container)) != null && (heading = view.findViewById(id = LayoutIds.heading)) != null && (subtitle = view.findViewById(id = LayoutIds.body)) != null && (footer = view.findViewById(id = LayoutIds.footer)) != null) {
            return new ListItemBinding((ConstraintLayout) view, icon, image, container, heading, subtitle, footer);
        }
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

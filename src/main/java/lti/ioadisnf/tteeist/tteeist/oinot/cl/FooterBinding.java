/*
 * Binds the footer layout from Layouts.footerItem, exposing all six looked-up children plus the
 * ConstraintLayout root. Field names do not match the ids searched: icon comes from
 * LayoutIds.thumb, image from LayoutIds.pic and title from LayoutIds.heading. Three alias fields
 * reuse views that are already bound: imageView is image, scoreView is the info text, and
 * actionButton is the start image.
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

public final class FooterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ImageView image;
    public final TextView title;
    public final TextView body;
    // ScanResultActivity's names: the marked picture, the count and the save action
    public final ImageView imageView;
    public final TextView scoreView;
    public final ImageView actionButton;

    public FooterBinding(ConstraintLayout root, ImageView start, ImageView icon, ImageView image, TextView info, TextView title, TextView body) {
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.title = title;
        this.body = body;
        // imageView and image hold the same ImageView, so a picture set through one name shows
        // through the other.
        this.imageView = image;
        this.scoreView = info;
        this.actionButton = start;
    }

    public static FooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        View view = inflater.inflate(Layouts.footerItem, parent, false);
        // With attaches false, the caller must add getRoot() to a hierarchy itself.
        if (attaches) parent.addView(view);
        return bind(view);
    }

    public static FooterBinding bind(View view) {
        ImageView start, icon, image;
        TextView info, title, body;
        // id keeps the last looked-up id so the error can name the missing view
        int id = LayoutIds.start;
        // The lookup order is start, thumb, pic, info, heading, body. The first absent id stops
        // the chain, and that id is the one named in the exception.
        if ((start = view.findViewById(id)) != null && (icon = view.findViewById(id = LayoutIds.thumb)) != null && (image = view.findViewById(id = LayoutIds.pic)) != null && (info = view.findViewById(id = LayoutIds.info)) != null && (title = view.findViewById(id = LayoutIds.heading)) != null && (body = view.findViewById(id = LayoutIds.body)) != null) {
            return new FooterBinding((ConstraintLayout) view, start, icon, image, info, title, body);
        }
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Wraps one card layout as a ConstraintLayout root plus typed references to its child views.
 * inflate creates the view from Layouts.cardItem and hands it to bind. bind can also be called on
 * a view that is already inflated. bind looks up every required child by id and stops with an
 * exception naming the first one it cannot find. Three alias fields point at the same objects as
 * title, image and avatar, so writing through either name changes the same widget.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.cl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import app.core.main.module.res.LayoutIds;
import app.client.base.core.main.Layouts;
import app.mobile.core.main.util.ByteStrings;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ImageView image;
    public final RoundedImageView avatar;
    public final TextView title;
    public final TextView subtitle;
    // SignResultActivity's names: the landmark's name, the picture and its card
    public final TextView landmarkText;
    public final ImageView mainImage;
    public final RoundedImageView cardImage;

    public CardItemBinding(ConstraintLayout root, View header, ImageView icon, ImageView badge, ImageView action, ImageView extra, ImageView image, RoundedImageView avatar, View divider, TextView title, TextView caption, TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.landmarkText = title;
        this.mainImage = image;
        this.cardImage = avatar;
    }

    public static CardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        // The parent is passed so the root gets layout parameters built for it, while attaching is
        // left to the next line. When attaches is true the parent must be non-null.
        View view = inflater.inflate(Layouts.cardItem, parent, false);
        if (attaches) parent.addView(view);
        return bind(view);
    }

    public static CardItemBinding bind(View view) {
        View header, divider;
        ImageView icon, badge, action, extra, image;
        RoundedImageView avatar;
        TextView title, caption, subtitle;
        // id keeps the last looked-up id so the error can name the missing view
        int id = LayoutIds.header;
        // Lookups run left to right and the chain stops at the first null. For example, if badge
        // is missing, header and icon are found, id ends as LayoutIds.badge, and no later id is
        // searched.
        if ((header = view.findViewById(id)) != null && (icon = view.findViewById(id = LayoutIds.icon)) != null && (badge = view.findViewById(id = LayoutIds.badge)) != null && (action = view.findViewById(id = LayoutIds.action)) != null && (extra = view.findViewById(id = LayoutIds.extra)) != null && (image = view.findViewById(id = LayoutIds.image)) != null && (avatar = view.findViewById(id = LayoutIds.avatar)) != null && (divider = view.findViewById(id = LayoutIds.divider)) != null && (title = view.findViewById(id = LayoutIds.title)) != null && (caption = view.findViewById(id = LayoutIds.caption)) != null && (subtitle = view.findViewById(id = LayoutIds.subtitle)) != null) {
            // The cast requires the root view itself to be a ConstraintLayout, or a
            // ClassCastException is thrown instead of a binding.
            return new CardItemBinding((ConstraintLayout) view, header, icon, badge, action, extra, image, avatar, divider, title, caption, subtitle);
        }
        // The message ends with the full resource name of the failed id, read from the view's
        // Resources.
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

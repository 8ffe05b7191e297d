/*
 * Gives typed access to the views of the scrolling detail layout, plus extra fields that expose
 * some of those views under other names. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and delegate to bind. bind resolves each child id in a fixed order and
 * throws on the first absent or mistyped one. It then builds the binding, whose fields are final
 * and set once. Because some fields share a view, writing through one also changes its partner.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.cl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Binding implementation built from the XML layout
 * {@code Layouts.scrollDetail}.
 */
public final class ScrollDetailBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final ImageView iconPrimary;
    public final ImageView iconSecondary;
    public final TextView nameView;
    public final TextView addressView;
    public final TextView dateView;
    public final TextView phoneView;
    public final TextView priceView;
    public final TextView statusView;
    // ImageSearchResultActivity's names: close, re-shoot and the empty state
    public final ImageView closeButton;
    /**
     * scanButton is a TextView, the same one as phoneView. A click listener or text set under
     * either name applies to both.
     */
    public final TextView scanButton;
    /**
     * emptyView is the only field exposing the view under scrollDetailExtraView.
     */
    public final TextView emptyView;

    /**
     * Takes the top content and the scroll container without storing them, though bind still
     * requires both to exist.
     */
    public ScrollDetailBinding(
            ConstraintLayout root,
            View topContent,
            ImageView iconPrimary,
            ImageView iconSecondary,
            NestedScrollView scrollView,
            TextView nameView,
            TextView addressView,
            TextView dateView,
            TextView phoneView,
            TextView priceView,
            TextView statusView,
            TextView extraView
    ) {
        this.root = root;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.nameView = nameView;
        this.addressView = addressView;
        this.dateView = dateView;
        this.phoneView = phoneView;
        this.priceView = priceView;
        this.statusView = statusView;
        // closeButton and iconSecondary refer to one ImageView. Hiding or restyling one hides or
        // restyles the other.
        this.closeButton = iconSecondary;
        this.scanButton = phoneView;
        this.emptyView = extraView;
    }

    /**
     * Inflates with no parent and without attaching, so the root carries no container layout
     * params.
     */
    public static ScrollDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollDetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // A non-null parent with attachToRoot false supplies layout params without adding the
        // view. The add below runs only when attachToParent is true, and then parent must not be
        // null.
        View view = inflater.inflate(app.client.core.main.ui.Layouts.scrollDetail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScrollDetailBinding bind(View rootView) {
        int id;

        id = app.client.core.main.ui.ViewIds.scrollDetailTopContent;
        // Looked up as a plain View, so any view class under scrollDetailTopContent passes. Only
        // absence fails.
        View topContent = rootView.findViewById(id);
        if (topContent == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailIconPrimary;
        ImageView iconPrimary = rootView.findViewById(id);
        if (iconPrimary == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailIconSecondary;
        ImageView iconSecondary = rootView.findViewById(id);
        if (iconSecondary == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailScrollView;
        // Must be an androidx NestedScrollView or a subclass, or the assignment throws
        // ClassCastException.
        NestedScrollView scrollView = rootView.findViewById(id);
        if (scrollView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailNameView;
        TextView nameView = rootView.findViewById(id);
        if (nameView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailAddressView;
        TextView addressView = rootView.findViewById(id);
        if (addressView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailDateView;
        TextView dateView = rootView.findViewById(id);
        if (dateView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailPhoneView;
        TextView phoneView = rootView.findViewById(id);
        if (phoneView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailPriceView;
        TextView priceView = rootView.findViewById(id);
        if (priceView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailStatusView;
        TextView statusView = rootView.findViewById(id);
        if (statusView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.scrollDetailExtraView;
        TextView extraView = rootView.findViewById(id);
        if (extraView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // rootView itself must be a ConstraintLayout or this cast throws.
        return new ScrollDetailBinding(
                (ConstraintLayout) rootView,
                topContent,
                iconPrimary,
                iconSecondary,
                scrollView,
                nameView,
                addressView,
                dateView,
                phoneView,
                priceView,
                statusView,
                extraView
        );
    }

    // Message for a view that is missing from the inflated layout.
    private static String missingId(View root, int id) {
        // getResourceName returns the full package:type/entry name. Appending it to the decoded
        // prefix makes the exception identify the missing view.
        String resourceName = root.getResources().getResourceName(id);
        return app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{}).concat(resourceName);
    }

    /**
     * Returns the root stored at construction. It is final, so every call yields the same
     * instance.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

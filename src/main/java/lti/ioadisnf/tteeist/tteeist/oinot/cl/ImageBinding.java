/*
 * Gives typed access to the views of the image layout. The inflate overloads inflate the layout,
 * optionally attach it, and end in bind. bind resolves each child id, fails on the first absent or
 * mistyped view, and passes the views to the constructor, which keeps most of them as final
 * fields.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.cl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding implementation built from the XML layout
 * {@code Layouts.image}.
 */
public final class ImageBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final ImageView imageTop;
    public final ImageView imageBottom;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Filled from the view found under imageBodyText.
     */
    public final TextView footerView;

    /**
     * Receives the scroll container but keeps no field for it. bind still requires that view to be
     * present.
     */
    public ImageBinding(
            ConstraintLayout root,
            ImageView imageTop,
            ImageView imageBottom,
            ScrollView contentScroll,
            TextView titleView,
            TextView subtitleView,
            TextView bodyText
    ) {
        this.root = root;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = bodyText;
    }

    public static ImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // A non-null parent with attachToRoot false supplies layout params without adding the
        // view. If attachToParent is true, parent must be non-null, or addView throws.
        View view = inflater.inflate(app.client.core.main.ui.Layouts.image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageBinding bind(View rootView) {
        int id;

        id = app.client.core.main.ui.ViewIds.imageTop;
        ImageView imageTop = rootView.findViewById(id);
        if (imageTop == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.imageBottom;
        ImageView imageBottom = rootView.findViewById(id);
        if (imageBottom == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.imageContentScroll;
        // Must be a ScrollView or a subclass. A NestedScrollView here would throw
        // ClassCastException, since it does not extend ScrollView.
        ScrollView contentScroll = rootView.findViewById(id);
        if (contentScroll == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.imageTitleView;
        TextView titleView = rootView.findViewById(id);
        if (titleView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.imageSubtitleView;
        TextView subtitleView = rootView.findViewById(id);
        if (subtitleView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.imageBodyText;
        TextView bodyText = rootView.findViewById(id);
        if (bodyText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // rootView must itself be a ConstraintLayout or this cast throws.
        return new ImageBinding(
                (ConstraintLayout) rootView,
                imageTop,
                imageBottom,
                contentScroll,
                titleView,
                subtitleView,
                bodyText
        );
    }

    // Message for a view that is missing from the inflated layout.
    private static String missingId(View root, int id) {
        // The message appends the full package:type/entry resource name to the decoded prefix, so
        // the failure names the missing view.
        String resourceName = root.getResources().getResourceName(id);
        return app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{}).concat(resourceName);
    }

    /**
     * Always returns the root given to the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

/*
 * Binds the views of the detail layout to typed fields for a screen to use. inflate creates the
 * layout without attaching it, adds it to the parent if asked, and then calls bind. bind looks up
 * fifteen child views by id in a fixed order and stops at the first one it cannot find. On success
 * it builds the binding around the root, which must be a ConstraintLayout. On failure it throws a
 * NullPointerException whose message ends with the missing view's resource name.
 */
package app.client.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import defPackage.SquareView;
import defPackage.CircularProgressView;
import defPackage.AnimatedNumberTextView;

import app.mobile.core.main.util.ByteStrings;
import app.client.core.main.ui.LayoutIds;
import app.client.core.main.ui.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    /**
     * The inflated layout root. getRoot returns it for use as a screen's content view or for
     * adding to a container.
     */
    public final ConstraintLayout root;

    public final TextView titleView;
    public final CircularProgressView progressView;
    public final View dividerView;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    public final TextView dateView;
    public final ImageView iconView;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView footnoteView;
    public final AnimatedNumberTextView amountView;

    /**
     * The constructor stores the given views as they are and does no null checks. Callers other
     * than bind must pass real views so the fields stay usable.
     */
    public DetailBinding(
            ConstraintLayout root,
            FrameLayout headerView,
            TextView titleView,
            CircularProgressView progressView,
            View dividerView,
            SquareView contentView,
            ConstraintLayout contentLayout,
            TextView subtitleView,
            TextView dateView,
            ImageView iconView,
            TextView valueView,
            TextView labelView,
            TextView footnoteView,
            AnimatedNumberTextView amountView,
            TextView numberView,
            TextView captionView
    ) {
        this.root = root;
        this.titleView = titleView;
        this.progressView = progressView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.footnoteView = footnoteView;
        this.amountView = amountView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent. The root's layout parameters from XML are then not applied until
     * the view is added to a container.
     */
    public static DetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false and adds the view by hand, so the returned root is the
        // layout itself, not the parent. When a parent is given, layout parameters are still
        // generated from it. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.layoutDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailBinding bind(View rootView) {
        // Holds the id of the lookup in progress. When a lookup returns null, the error below
        // names exactly that view.
        int viewId;
        // Each lookup runs only after the previous one succeeds. For example, if the date view is
        // missing, viewId ends as ViewIds.date and no later id is searched.
        FrameLayout headerView = rootView.findViewById(viewId = ViewIds.header);
        if (headerView != null) {
            TextView titleView = rootView.findViewById(viewId = ViewIds.title);
            if (titleView != null) {
                CircularProgressView progressView = rootView.findViewById(viewId = ViewIds.progress);
                if (progressView != null) {
                    View dividerView = rootView.findViewById(viewId = ViewIds.divider);
                    if (dividerView != null) {
                        SquareView contentView = rootView.findViewById(viewId = ViewIds.content);
                        if (contentView != null) {
                            ConstraintLayout contentLayout = rootView.findViewById(viewId = ViewIds.contentLayout);
                            if (contentLayout != null) {
                                TextView subtitleView = rootView.findViewById(viewId = ViewIds.subtitle);
                                if (subtitleView != null) {
                                    TextView dateView = rootView.findViewById(viewId = ViewIds.date);
                                    if (dateView != null) {
                                        ImageView iconView = rootView.findViewById(viewId = ViewIds.icon);
                                        if (iconView != null) {
                                            TextView valueView = rootView.findViewById(viewId = ViewIds.value);
                                            if (valueView != null) {
                                                TextView labelView = rootView.findViewById(viewId = ViewIds.label);
                                                if (labelView != null) {
                                                    TextView footnoteView = rootView.findViewById(viewId = ViewIds.footnote);
                                                    if (footnoteView != null) {
                                                        AnimatedNumberTextView amountView = rootView.findViewById(viewId = ViewIds.amount);
                                                        if (amountView != null) {
                                                            TextView numberView = rootView.findViewById(viewId = ViewIds.number);
                                                            if (numberView != null) {
                                                                TextView captionView = rootView.findViewById(viewId = ViewIds.caption);
                                                                if (captionView != null) {
                                                                    // The cast throws ClassCastException if the layout's
                                                                    // root is not a ConstraintLayout.
                                                                    return new DetailBinding((ConstraintLayout) rootView, headerView, titleView, progressView, dividerView, contentView, contentLayout, subtitleView, dateView, iconView, valueView, labelView, footnoteView, amountView, numberView, captionView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name of the id. It throws
        // Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(viewId);
        // The message is a decoded prefix followed by the missing view's resource name.
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}

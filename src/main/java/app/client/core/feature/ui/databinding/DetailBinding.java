/*
 * Binds the detail layout. The inflate overloads create the view tree, and bind looks up each
 * required child by id in a fixed order. If any child is absent, bind throws with the resource
 * name of the first one missing. A successful bind returns a DetailBinding whose public fields
 * expose the found views; both root and contentLayout point at the inflated root view itself.
 */
package app.client.core.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.feature.ui.ViewIds;
import app.client.core.main.ui.LayoutIds;
import app.mobile.core.main.util.ByteStrings;

public final class DetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind sets this and contentLayout to the same inflated root view.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    /**
     * Filled from the view with id ViewIds.header.
     */
    public final TextView titleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView footerText;
    public final TextView detailText;
    public final RadioGroup radioGroup;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final ImageView imageTwo;
    /**
     * Filled from the view with id ViewIds.detailImage, while imageTwo comes from
     * ViewIds.imageTwo.
     */
    public final ImageView imageThree;
    /**
     * Holds the view found under ViewIds.badgeRecyclerView; the view under
     * ViewIds.iconRecyclerView is not stored here.
     */
    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    // iconRecyclerView and secondaryLabel are only checked for presence, not kept
    public DetailBinding(final ConstraintLayout root,
                         final ConstraintLayout contentLayout,
                         final ImageView imageTwo, final ImageView imageThree,
                         final TextView titleText,
                         final NestedScrollView scrollView,
                         final RadioButton firstRadio,
                         final RadioButton secondRadio,
                         final RadioGroup radioGroup,
                         final RecyclerView iconRecyclerView,
                         final RecyclerView badgeRecyclerView,
                         final TextView labelOne,
                         final TextView secondaryLabel,
                         final TextView footerText,
                         final TextView detailText,
                         final TextView labelTwo) {
        // The parameters come in a different order from the fields, and several share a type
        // (ImageView, TextView, RecyclerView). A swapped argument in bind would still compile but
        // would bind the wrong view, so the call in bind must follow this parameter order exactly.
        this.root = root;
        this.contentLayout = contentLayout;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.recyclerView = badgeRecyclerView;
        this.labelOne = labelOne;
        this.footerText = footerText;
        this.detailText = detailText;
        this.labelTwo = labelTwo;
    }

    /**
     * Inflates detached with no parent, so no parent layout parameters are applied.
     */
    public static DetailBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; it is attached by hand
     * afterwards. A null parent with the flag set makes addView throw.
     */
    public static DetailBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attonParent) {
        final View root = inflater.inflate(LayoutIds.detail, parent, false);
        if (attonParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from the images and header, through the scroll view, radio views, recycler views
     * and labels, to labelTwo, each storing its id first. For example, if everything up to both
     * radio buttons is found but the radio group is absent, the chain stops with id equal to
     * ViewIds.radioGroup, and that name goes into the exception.
     */
    public static DetailBinding bind(final View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException instead of the missing-view exception.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        final ImageView imageTwo;
        int id;
        if ((imageTwo = rootView.findViewById(id = ViewIds.imageTwo)) != null) {
            final ImageView imageThree;
            if ((imageThree = rootView.findViewById(id = ViewIds.detailImage)) != null) {
                final TextView titleText;
                if ((titleText = rootView.findViewById(id = ViewIds.header)) != null) {
                    final NestedScrollView scrollView;
                    if ((scrollView = rootView.findViewById(id = ViewIds.scrollView)) != null) {
                        RadioButton firstRadio, secondRadio;
                        RadioGroup radioGroup;
                        // Short-circuit && keeps id at the first failed lookup within a group,
                        // just as the nesting does across groups. Later views in the group are
                        // never searched.
                        if ((firstRadio = rootView.findViewById(id = ViewIds.firstRadio)) != null &&
                                (secondRadio = rootView.findViewById(id = ViewIds.secondRadio)) != null &&
                                (radioGroup = rootView.findViewById(id = ViewIds.radioGroup)) != null) {
                            RecyclerView iconRecyclerView, badgeRecyclerView;
                            if ((iconRecyclerView = rootView.findViewById(id = ViewIds.iconRecyclerView)) != null &&
                                    (badgeRecyclerView = rootView.findViewById(id = ViewIds.badgeRecyclerView)) != null) {
                                TextView detailText, labelOne, secondaryLabel, footerText;
                                if ((labelOne = rootView.findViewById(id = ViewIds.labelOne)) != null &&
                                        (secondaryLabel = rootView.findViewById(id = ViewIds.secondaryLabel)) != null &&
                                        (footerText = rootView.findViewById(id = ViewIds.footerText)) != null &&
                                        (detailText = rootView.findViewById(id = ViewIds.detailText)) != null) {
                                    final TextView labelTwo;
                                    if ((labelTwo = rootView.findViewById(id = ViewIds.labelTwo)) != null) {
                                        // rootView is passed twice, once as root and once as
                                        // contentLayout.
                                        return new DetailBinding(contentLayout,
                                                contentLayout, imageTwo, imageThree, titleText, scrollView, firstRadio,
                                                secondRadio, radioGroup, iconRecyclerView, badgeRecyclerView, labelOne,
                                                secondaryLabel, footerText, detailText, labelTwo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // report the id of the first view missing from the layout
        final String missingId = rootView.getResources().getResourceName(id);
        // Appends the package-qualified resource name of the first missing id to the decoded
        // prefix to form the message.
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

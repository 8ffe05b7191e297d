/*
 * Binds the panel layout in the same way. inflate builds the view tree, and bind finds every
 * required child by id, in a fixed order, before any binding is constructed. On the first null
 * lookup, bind throws with that id's resource name; otherwise it returns a PanelBinding whose
 * fields hold the views callers use. getRoot returns the root view that was passed to bind.
 */
package app.client.core.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.feature.ui.ViewIds;
import app.client.core.main.ui.LayoutIds;
import app.mobile.core.main.util.ByteStrings;

public final class PanelBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Set from the root view passed to bind, not from the view found under ViewIds.panelLayout.
     */
    public final ConstraintLayout root;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    /**
     * Filled from the ImageView with id ViewIds.header.
     */
    public final ImageView imageFour;
    /**
     * The LinearLayout found under ViewIds.panel. The ConstraintLayout constructor parameter that
     * is also named panel is discarded.
     */
    public final LinearLayout panel;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioGroup radioGroup;
    /**
     * Holds the view under ViewIds.badgeRecyclerView.
     */
    public final RecyclerView recyclerView;
    /**
     * Filled from the view with id ViewIds.caption, not a labelOne id.
     */
    public final TextView labelOne;
    public final TextView labelTwo;

    // panel, extraImage, anotherRecyclerView and subLabel are only checked for presence, not kept
    public PanelBinding(final ConstraintLayout root, final ConstraintLayout panel,
                        final ImageView imageOne, final ImageView imageTwo, final ImageView extraImage,
                        final ImageView imageThree, final ImageView imageFour,
                        final LinearLayout panelViewIdAsWell,
                        final RadioButton firstRadio,
                        final RadioButton secondRadio,
                        final RadioGroup radioGroup,
                        final RecyclerView anotherRecyclerView,
                        final RecyclerView oneRecyclerView,
                        final TextView labelOne,
                        final TextView subLabel,
                        final TextView labelTwo) {
        // Several parameters share a type, so a reordered argument in bind would compile but bind
        // the wrong view. The call in bind must follow this exact order.
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.panel = panelViewIdAsWell;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.recyclerView = oneRecyclerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    /**
     * Inflates detached with no parent.
     */
    public static PanelBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters only; it is attached afterwards when the flag is set.
     * The parent must then be non-null, or addView throws.
     */
    public static PanelBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attacEparent) {
        final View root = inflater.inflate(LayoutIds.panel, parent, false);
        if (attacEparent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup writes id first, and every && and nested if stops at the first null, so id
     * always holds the first missing view on reaching the throw. For example, with the images,
     * panel and first radio button found but secondRadio absent, id is ViewIds.secondRadio.
     */
    public static PanelBinding bind(final View rootView) {
        int id;
        ConstraintLayout root;
        final ImageView imageOne;
        // The local named root is the view under ViewIds.panelLayout, cast to ConstraintLayout, so
        // a different view type there throws ClassCastException. It is passed to the constructor's
        // panel parameter and is not the binding's root.
        if ((root = (ConstraintLayout) rootView.findViewById(id = ViewIds.panelLayout)) != null &&
                (imageOne = rootView.findViewById(id = ViewIds.imageOne)) != null) {
            final ImageView imageTwo;
            if ((imageTwo = rootView.findViewById(id = ViewIds.imageTwo)) != null) {
                final ImageView extraImage;
                if ((extraImage = rootView.findViewById(id = ViewIds.extraImage)) != null) {
                    final ImageView imageThree;
                    if ((imageThree = rootView.findViewById(id = ViewIds.imageThree)) != null) {
                        final ImageView imageFour;
                        if ((imageFour = rootView.findViewById(id = ViewIds.header)) != null) {
                            RadioButton firstRadio, secondRadio;
                            LinearLayout panelViewIdAsWell;
                            if ((panelViewIdAsWell = rootView.findViewById(id = ViewIds.panel)) != null &&
                                    (firstRadio = rootView.findViewById(id = ViewIds.firstRadio)) != null &&
                                    (secondRadio = rootView.findViewById(id = ViewIds.secondRadio)) != null) {
                                RadioGroup radioGroup;
                                if ((radioGroup = rootView.findViewById(id = ViewIds.radioGroup)) != null) {
                                    RecyclerView anotherRecyclerView, oneRecyclerView;
                                    if ((anotherRecyclerView = rootView.findViewById(id = ViewIds.iconRecyclerView)) != null &&
                                            (oneRecyclerView = rootView.findViewById(id = ViewIds.badgeRecyclerView)) != null) {
                                        TextView labelTwo, labelOne, subLabel;
                                        if ((labelOne = rootView.findViewById(id = ViewIds.caption)) != null &&
                                                (subLabel = rootView.findViewById(id = ViewIds.subLabel)) != null &&
                                                (labelTwo = rootView.findViewById(id = ViewIds.labelTwo)) != null) {
                                            // rootView is cast only here, so a root that is not a
                                            // ConstraintLayout passes every lookup and then fails
                                            // with ClassCastException.
                                            return new PanelBinding((ConstraintLayout) rootView, root, imageOne,
                                                    imageTwo, extraImage, imageThree, imageFour, panelViewIdAsWell, firstRadio,
                                                    secondRadio, radioGroup, anotherRecyclerView, oneRecyclerView, labelOne, subLabel, labelTwo);
                                        }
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
        // The message joins the decoded prefix with the package-qualified name of the missing id,
        // such as the name for ViewIds.secondRadio in the example above.
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

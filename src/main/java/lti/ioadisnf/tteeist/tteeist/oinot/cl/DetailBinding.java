/*
 * Gives typed access to the views of the detail layout, including extra fields that point at the
 * same views under other names. The inflate overloads inflate the layout and optionally attach it,
 * then delegate to bind. bind checks each child id in a fixed order, fails on the first absent or
 * mistyped view, and passes everything to the constructor. The constructor copies a subset of
 * those views into public final fields, and some of those fields share a view with each other.
 * Code that writes through one field therefore also changes what its partner shows.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.cl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding implementation built from the XML layout
 * {@code Layouts.detail}.
 */
public final class DetailBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    /**
     * Typed as ImageView to match its lookup in bind, so the view under detailTopLayout must be an
     * ImageView or a subclass.
     */
    public final ImageView topLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    /**
     * Typed as TextView while inputEmail is an EditText. Because EditText extends TextView, either
     * kind of view under detailInputName satisfies this lookup.
     */
    public final TextView inputName;
    public final EditText inputEmail;
    public final TextView descriptionView;
    public final TextView hintView;
    public final TextView footerView;
    public final TextView buttonLabel;
    // TranslateResultActivity's names: re-shoot, the two language searches, the translation, the source search
    // text and the source language panel
    public final ImageView cameraButton;
    /**
     * sourceSearchButton and targetSearchButton are the bottom-left and bottom-right icons. No
     * other field exposes those two views.
     */
    public final ImageView sourceSearchButton;
    public final ImageView targetSearchButton;
    /**
     * resultView and descriptionView refer to one TextView, and sourceListPanel and leftColumn
     * below share one LinearLayout. Text or visibility set through one name therefore shows
     * through the other.
     */
    public final TextView resultView;
    /**
     * The only field exposing the view found under detailDropdownLabel.
     */
    public final TextView sourceLanguage;
    public final LinearLayout sourceListPanel;
    /**
     * Takes every view bind resolved but stores only some of them. bind still requires all of
     * these views to exist in the layout.
     */
    public DetailBinding(
            ConstraintLayout root,
            ImageView topLayout,
            ConstraintLayout contentLayout,
            ConstraintLayout headerLayout,
            View dividerView,
            ConstraintLayout bottomBarLayout,
            CardView cardAvatar,
            ImageView iconLeft,
            ImageView iconRight,
            ImageView iconTopLeft,
            ImageView iconTopRight,
            ImageView iconBottomLeft,
            ImageView iconBottomRight,
            ConstraintLayout buttonLayout,
            ConstraintLayout dropdownLayout,
            LinearLayout leftColumn,
            LinearLayout rightColumn,
            RecyclerView optionsList,
            RecyclerView footerList,
            TextView titleView,
            TextView subtitleView,
            TextView valueView,
            TextView inputName,
            EditText inputEmail,
            TextView descriptionView,
            TextView hintView,
            TextView footerView,
            TextView buttonLabel,
            TextView dropdownLabel
    ) {
        this.root = root;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.inputName = inputName;
        this.inputEmail = inputEmail;
        this.descriptionView = descriptionView;
        this.hintView = hintView;
        this.footerView = footerView;
        this.buttonLabel = buttonLabel;
        // cameraButton is the only field holding the top-left icon.
        this.cameraButton = iconTopLeft;
        this.sourceSearchButton = iconBottomLeft;
        this.targetSearchButton = iconBottomRight;
        this.resultView = descriptionView;
        this.sourceLanguage = dropdownLabel;
        this.sourceListPanel = leftColumn;
    }
    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static DetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static DetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // A non-null parent with attachToRoot false lets the inflater create layout params from
        // parent without adding the view. When attachToParent is true, parent must not be null, or
        // addView throws.
        View view = inflater.inflate(app.client.core.main.ui.Layouts.detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    /**
     * A view whose class is incompatible with its local's type throws ClassCastException at
     * assignment. An absent id throws NullPointerException after the lookup.
     */
    public static DetailBinding bind(View rootView) {
        int id;
        // Lookups run in a fixed order and the first missing id aborts. If several ids are absent,
        // the exception names only the earliest one.
        id = app.client.core.main.ui.ViewIds.detailTopLayout;
        ImageView topLayout = rootView.findViewById(id);
        if (topLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailContentLayout;
        ConstraintLayout contentLayout = rootView.findViewById(id);
        if (contentLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailHeaderLayout;
        ConstraintLayout headerLayout = rootView.findViewById(id);
        if (headerLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailDividerView;
        // Looked up as a plain View, so any view class under detailDividerView passes. Only its
        // absence fails.
        View dividerView = rootView.findViewById(id);
        if (dividerView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailBottomBarLayout;
        ConstraintLayout bottomBarLayout = rootView.findViewById(id);
        if (bottomBarLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailCardAvatar;
        // Must be an androidx CardView or a subclass, or the assignment throws.
        CardView cardAvatar = rootView.findViewById(id);
        if (cardAvatar == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailIconLeft;
        ImageView iconLeft = rootView.findViewById(id);
        if (iconLeft == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailIconRight;
        ImageView iconRight = rootView.findViewById(id);
        if (iconRight == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailIconTopLeft;
        ImageView iconTopLeft = rootView.findViewById(id);
        if (iconTopLeft == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailIconTopRight;
        ImageView iconTopRight = rootView.findViewById(id);
        if (iconTopRight == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailIconBottomLeft;
        ImageView iconBottomLeft = rootView.findViewById(id);
        if (iconBottomLeft == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailIconBottomRight;
        ImageView iconBottomRight = rootView.findViewById(id);
        if (iconBottomRight == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailButtonLayout;
        ConstraintLayout buttonLayout = rootView.findViewById(id);
        if (buttonLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailDropdownLayout;
        ConstraintLayout dropdownLayout = rootView.findViewById(id);
        if (dropdownLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailLeftColumn;
        LinearLayout leftColumn = rootView.findViewById(id);
        if (leftColumn == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailRightColumn;
        LinearLayout rightColumn = rootView.findViewById(id);
        if (rightColumn == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailOptionsList;
        // Both lists must be androidx RecyclerViews. No adapter or layout manager is set here, so
        // callers attach them.
        RecyclerView optionsList = rootView.findViewById(id);
        if (optionsList == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailFooterList;
        RecyclerView footerList = rootView.findViewById(id);
        if (footerList == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailTitleView;
        TextView titleView = rootView.findViewById(id);
        if (titleView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailSubtitleView;
        TextView subtitleView = rootView.findViewById(id);
        if (subtitleView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailValueView;
        TextView valueView = rootView.findViewById(id);
        if (valueView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailInputName;
        TextView inputName = rootView.findViewById(id);
        if (inputName == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailInputEmail;
        // Must be an EditText or a subclass. A plain TextView under this id throws
        // ClassCastException.
        EditText inputEmail = rootView.findViewById(id);
        if (inputEmail == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailDescriptionView;
        TextView descriptionView = rootView.findViewById(id);
        if (descriptionView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailHintView;
        TextView hintView = rootView.findViewById(id);
        if (hintView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailFooterView;
        TextView footerView = rootView.findViewById(id);
        if (footerView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailButtonLabel;
        TextView buttonLabel = rootView.findViewById(id);
        if (buttonLabel == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = app.client.core.main.ui.ViewIds.detailDropdownLabel;
        TextView dropdownLabel = rootView.findViewById(id);
        if (dropdownLabel == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // rootView itself must be a ConstraintLayout or this cast throws. The root's own id is not
        // looked up.
        return new DetailBinding(
                (ConstraintLayout) rootView,
                topLayout,
                contentLayout,
                headerLayout,
                dividerView,
                bottomBarLayout,
                cardAvatar,
                iconLeft,
                iconRight,
                iconTopLeft,
                iconTopRight,
                iconBottomLeft,
                iconBottomRight,
                buttonLayout,
                dropdownLayout,
                leftColumn,
                rightColumn,
                optionsList,
                footerList,
                titleView,
                subtitleView,
                valueView,
                inputName,
                inputEmail,
                descriptionView,
                hintView,
                footerView,
                buttonLabel,
                dropdownLabel
        );
    }
    // Message for a view that is missing from the inflated layout.
    private static String missingId(View root, int id) {
        // getResourceName gives the full package:type/entry name of the id. It is appended to the
        // decoded prefix so the exception shows which view was missing.
        String resourceName = root.getResources().getResourceName(id);
        return app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{}).concat(resourceName);
    }
    /**
     * Returns the root stored at construction. The field is final, so every call yields the same
     * instance.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

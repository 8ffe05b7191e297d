/*
 * Gives typed access to the views of the crop layout so callers avoid repeated lookups. Callers
 * either inflate the layout through one of the inflate overloads, which all end in bind, or pass
 * an already inflated root straight to bind. bind resolves every child id against that root and
 * stops at the first one it cannot find. It then hands the views to the constructor, which keeps
 * some of them as public final fields. The fields are set once, so a binding stays tied to the
 * view tree it was built from.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.cl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Binding implementation built from the XML layout
 * {@code Layouts.crop}.
 */
public final class CropBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final CropImageView cropImage;
    public final androidx.constraintlayout.widget.Group cropGroup;
    public final LinearLayout controlsLayout;
    /** The guide's hint (CameraScanActivity) and the type chooser row it hides. */
    public final TextView hintView;
    /**
     * Holds the same LinearLayout as controlsLayout, so a change made through either field affects
     * one view.
     */
    public final LinearLayout resultContainer;

    public CropBinding(
            ConstraintLayout root,
            LottieAnimationView lottieView,
            ConstraintLayout contentLayout,
            ConstraintLayout topLayout,
            CropImageView cropImage,
            androidx.constraintlayout.widget.Group cropGroup,
            LinearLayout controlsLayout,
            TextView cropTitleText,
            TextView stepLabelText,
            TextView helpText,
            TextView drawerTitleText
    ) {
        this.root = root;
        this.cropImage = cropImage;
        this.cropGroup = cropGroup;
        this.controlsLayout = controlsLayout;
        // hintView is filled from helpText, the view found under the cropHelpText id.
        this.hintView = helpText;
        this.resultContainer = controlsLayout;
    }

    /**
     * Inflates with no parent and does not attach, so the returned root has no layout params from
     * a container until a caller adds it to one.
     */
    public static CropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CropBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The add happens below, and only on request. When attachToParent
        // is true, parent must not be null, or addView throws.
        View view = inflater.inflate(app.client.core.main.ui.Layouts.crop, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup assigns to the declared type of its local, so a view of an incompatible class
     * fails with ClassCastException before the null check. An id absent from the tree stops
     * binding there with a NullPointerException that names the resource.
     */
    public static CropBinding bind(View rootView) {
        int id;

        id = app.client.core.main.ui.ViewIds.cropLottieView;
        LottieAnimationView lottieView = rootView.findViewById(id);
        if (lottieView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.cropContentLayout;
        ConstraintLayout contentLayout = rootView.findViewById(id);
        if (contentLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.cropTopLayout;
        ConstraintLayout topLayout = rootView.findViewById(id);
        if (topLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.cropImage;
        CropImageView cropImage = rootView.findViewById(id);
        if (cropImage == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.cropGroup;
        androidx.constraintlayout.widget.Group cropGroup = rootView.findViewById(id);
        if (cropGroup == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.cropControlsLayout;
        LinearLayout controlsLayout = rootView.findViewById(id);
        if (controlsLayout == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.cropTitleText;
        TextView cropTitleText = rootView.findViewById(id);
        if (cropTitleText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.cropStepLabelText;
        TextView stepLabelText = rootView.findViewById(id);
        if (stepLabelText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.cropHelpText;
        TextView helpText = rootView.findViewById(id);
        if (helpText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        id = app.client.core.main.ui.ViewIds.cropDrawerTitleText;
        TextView drawerTitleText = rootView.findViewById(id);
        if (drawerTitleText == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // rootView itself must be a ConstraintLayout or this cast throws. The root's own id is
        // never looked up.
        return new CropBinding(
                (ConstraintLayout) rootView,
                lottieView,
                contentLayout,
                topLayout,
                cropImage,
                cropGroup,
                controlsLayout,
                cropTitleText,
                stepLabelText,
                helpText,
                drawerTitleText
        );
    }

    // Message for a view that is missing from the inflated layout.
    private static String missingId(View root, int id) {
        // getResourceName returns the full package:type/entry name of the id. Appending it to the
        // decoded prefix lets the exception message identify which view was missing.
        String resourceName = root.getResources().getResourceName(id);
        return app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{}).concat(resourceName);
    }

    /**
     * Returns the root stored at construction. It never changes, so every call gives the same
     * instance.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

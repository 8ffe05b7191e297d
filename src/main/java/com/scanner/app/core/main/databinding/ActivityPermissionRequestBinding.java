/*
 * Binds the activity_permission_request layout to typed fields. inflate builds the view tree
 * without attaching it and adds it to the parent only when asked. bind looks up the logo image and
 * the request text by id and keeps them with the root. getRoot hands the root back to whoever sets
 * it as content.
 */
package com.scanner.app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

// View binding of layout activity_permission_request (close image, request button).
public final class ActivityPermissionRequestBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView requestText;

    private ActivityPermissionRequestBinding(View root, ImageView logoImage, TextView requestText) {
        this.root = root;
        this.logoImage = logoImage;
        this.requestText = requestText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing the parent with attachToRoot false keeps the layout params the parent would
        // give, while leaving the attaching to the next step.
        View root = inflater.inflate(R.layout.activity_permission_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionRequestBinding bind(@NonNull View root) {
        // The layout must hold logo_image and request_text; findViewById yields null for an id it
        // lacks.
        return new ActivityPermissionRequestBinding(root, root.findViewById(R.id.logo_image),
                root.findViewById(R.id.request_text));
    }
}

/*
 * Binds the container layout from Layouts.containerItem. bind checks that the frame child exists
 * before returning a binding. The binding exposes only the ConstraintLayout root, through the
 * field and getRoot. A missing frame makes bind throw a NullPointerException naming the frame id.
 */
package lti.ioadisnf.tteeist.tteeist.oinot.cl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.main.module.res.LayoutIds;
import app.client.base.core.main.Layouts;
import app.mobile.core.main.util.ByteStrings;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ContainerBinding(ConstraintLayout root, FrameLayout frame) {
        this.root = root;
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        // Here the parent only shapes the root's layout parameters. Attaching is done explicitly
        // below and needs a non-null parent when attaches is true.
        View view = inflater.inflate(Layouts.containerItem, parent, false);
        if (attaches) parent.addView(view);
        return bind(view);
    }

    public static ContainerBinding bind(View view) {
        FrameLayout frame;
        int id = LayoutIds.frame;
        if ((frame = view.findViewById(id)) != null) {
            return new ContainerBinding((ConstraintLayout) view, frame);
        }
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

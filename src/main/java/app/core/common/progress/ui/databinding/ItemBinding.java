/*
 * A ViewBinding for a progress item: a RelativeLayout root holding a text view, an icon and a QMUI
 * progress bar. inflate builds the layout and hands it to bind, which checks that all three views
 * exist before creating the binding.
 */
package app.core.common.progress.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import app.core.common.progress.ui.LayoutIds;
import app.core.common.progress.ui.ViewIds;
import app.mobile.core.main.util.ByteStrings;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    public final RelativeLayout root;

    public final QMUIProgressBar progressBar;

    /**
     * text and icon are required by bind but are not kept; only root and progressBar are exposed.
     */
    public ItemBinding(RelativeLayout root, TextView text, ImageView icon, QMUIProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attaching is done by hand.
        // attachToParent=true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the three views in the order text, icon, progressBar. viewId keeps the id of the
     * first view that is missing. For example, if the text is found but the icon is not, viewId is
     * iconId and the exception names the icon's resource.
     */
    public static ItemBinding bind(View root) {
        int viewId = ViewIds.textId;
        TextView text = root.findViewById(viewId);
        if (text != null) {
            viewId = ViewIds.iconId;
            ImageView icon = root.findViewById(viewId);
            if (icon != null) {
                viewId = ViewIds.progressBarId;
                QMUIProgressBar progressBar = root.findViewById(viewId);
                if (progressBar != null) {
                    // The root must be a RelativeLayout, otherwise the cast throws
                    // ClassCastException.
                    return new ItemBinding((RelativeLayout) root, text, icon, progressBar);
                }
            }
        }
        // The message is a prefix decoded by ByteStrings followed by the resource name of the
        // missing view.
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

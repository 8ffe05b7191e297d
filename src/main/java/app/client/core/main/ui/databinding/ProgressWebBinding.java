/*
 * Binds the layout that holds a web page and its loading indicator. inflate creates the layout
 * detached, adds it to the parent when asked, and passes it to bind. bind looks up the progress
 * bar, then the progress layout, then the web view. It wraps them with the ConstraintLayout root,
 * or it throws a NullPointerException that names the first id it could not find.
 */
package app.client.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.mobile.core.main.util.ByteStrings;
import app.client.core.main.ui.LayoutIds;
import app.client.core.main.ui.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ProgressWebBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RelativeLayout progressLayout;
    public final WebView webView;

    public ProgressWebBinding(
            ConstraintLayout root,
            ContentLoadingProgressBar progressBar,
            RelativeLayout progressLayout,
            WebView webView
    ) {
        this.root = root;
        this.progressLayout = progressLayout;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProgressWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressWebBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against the parent without attaching still gives the root layout parameters
        // from that parent. With attachToParent true, the parent must not be null, or addView
        // fails.
        View root = inflater.inflate(LayoutIds.layoutProgressWeb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressWebBinding bind(View rootView) {
        // Tracks the id being searched so the thrown message names the missing view. For example,
        // a layout without the web view reports the resource name of ViewIds.webView.
        int viewId;
        ContentLoadingProgressBar progressBar = rootView.findViewById(viewId = ViewIds.progressBar);
        if (progressBar != null) {
            RelativeLayout progressLayout = rootView.findViewById(viewId = ViewIds.progressLayout);
            if (progressLayout != null) {
                WebView webView = rootView.findViewById(viewId = ViewIds.webView);
                if (webView != null) {
                    // The cast requires the layout root to be a ConstraintLayout; otherwise it
                    // throws ClassCastException.
                    return new ProgressWebBinding((ConstraintLayout) rootView, progressBar, progressLayout, webView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}

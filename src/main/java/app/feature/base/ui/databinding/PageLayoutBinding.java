/*
 * Maps the page layout's empty view, top bar and web view onto final typed fields. inflate()
 * creates the tree from LayoutIds.pageLayout and hands its root to bind(). bind() looks up the
 * three children through ViewIds, in that order, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.feature.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.feature.base.ui.LayoutIds;
import app.feature.base.ui.ViewIds;
import app.mobile.core.main.util.ByteStrings;

public final class PageLayoutBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;

    public final QMUIEmptyView emptyView;

    public final QMUITopBar topBar;

    public final QMUIWebView webView;

    public PageLayoutBinding(
            LinearLayout root,
            QMUIEmptyView emptyView,
            QMUITopBar topBar,
            QMUIWebView webView) {
        this.root = root;
        this.emptyView = emptyView;
        this.topBar = topBar;
        this.webView = webView;
    }

    public static PageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. When attachToParent is true
        // it is then added to parent, which must not be null.
        View root = inflater.inflate(LayoutIds.pageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageLayoutBinding bind(View rootView) {
        // Tracks the id of the current lookup so the error path can report the absent view. For
        // example, if the top bar is missing, emptyView was found and id equals ViewIds.topBar.
        int id;
        missingId:
        {
            id = ViewIds.emptyView;
            QMUIEmptyView emptyView = rootView.findViewById(id);
            if (emptyView != null) {
                id = ViewIds.topBar;
                QMUITopBar topBar = rootView.findViewById(id);
                if (topBar != null) {
                    id = ViewIds.webView;
                    QMUIWebView webView = rootView.findViewById(id);
                    if (webView != null) {
                        // Requires the layout root to be a LinearLayout; any other type fails the
                        // cast.
                        return new PageLayoutBinding((LinearLayout) rootView, emptyView, topBar, webView);
                    }
                }
            }
        }
        // Reached whenever a lookup returns null, with id still set to the lookup that failed. The
        // message is the decoded prefix followed by that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ByteStrings.decode(new byte[]{},
                new byte[]{}).concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

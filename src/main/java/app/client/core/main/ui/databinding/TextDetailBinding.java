/*
 * Binds the text detail layout, which has a header frame, a footer frame, a content frame and a
 * text view under a ConstraintLayout root. inflate builds the layout detached, adds it to the
 * parent on request, and hands it to bind. bind finds the four views by id in that order and
 * stores them in the public fields. It throws a NullPointerException naming the first missing id.
 */
package app.client.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import defPackage.HeaderFrameLayout;
import defPackage.FooterFrameLayout;
import defPackage.ContentFrameLayout;

import app.mobile.core.main.util.ByteStrings;
import app.client.core.main.ui.LayoutIds;
import app.client.core.main.ui.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class TextDetailBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Holds the HeaderFrameLayout found at ViewIds.detailHeader.
     */
    public final HeaderFrameLayout progressView;
    public final FooterFrameLayout footerView;
    public final ContentFrameLayout contentView;
    public final TextView textView;

    public TextDetailBinding(
            ConstraintLayout root,
            HeaderFrameLayout progressView,
            FooterFrameLayout footerView,
            ContentFrameLayout contentView,
            TextView textView
    ) {
        this.root = root;
        this.progressView = progressView;
        this.footerView = footerView;
        this.contentView = contentView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TextDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextDetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated against the parent but not attached, so it gets the parent's
        // layout parameters. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.layoutTextDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextDetailBinding bind(View rootView) {
        int viewId;
        // Each check guards the next one, so viewId ends as the id of the first lookup that
        // returned null.
        HeaderFrameLayout progressView = rootView.findViewById(viewId = ViewIds.detailHeader);
        if (progressView != null) {
            FooterFrameLayout footerView = rootView.findViewById(viewId = ViewIds.detailFooter);
            if (footerView != null) {
                ContentFrameLayout contentView = rootView.findViewById(viewId = ViewIds.detailContent);
                if (contentView != null) {
                    TextView textView = rootView.findViewById(viewId = ViewIds.detailText);
                    if (textView != null) {
                        // The cast requires the layout root to be a ConstraintLayout; otherwise it
                        // throws ClassCastException.
                        return new TextDetailBinding((ConstraintLayout) rootView, progressView, footerView, contentView, textView);
                    }
                }
            }
        }
        // The full resource name of the missing id is appended to a decoded message prefix.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException(ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}

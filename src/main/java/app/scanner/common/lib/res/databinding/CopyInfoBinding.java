/*
 * Holds only the inflated copy-screen root; no child views are kept, so callers look them up on
 * getRoot().
 */
package app.scanner.common.lib.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

/** Binding of the copy screen (layout copy_info); the screen looks its views up by id. */
public final class CopyInfoBinding implements ViewBinding {
    public final LinearLayout root;

    public CopyInfoBinding(LinearLayout root) {
        this.root = root;
    }

    public static CopyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating without attaching returns the layout's own root, which must be a LinearLayout for
     * the cast. When attaches is true, parent must be non-null.
     */
    public static CopyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attaches) {
        View view = inflater.inflate(R.layout.copy_info, parent, false);
        if (attaches) parent.addView(view);
        return new CopyInfoBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

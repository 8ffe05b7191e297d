/*
 * Pushes a binding's root content down by the height of the status bar.
 */
package app.core.common.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class StatusBarPaddingUtil {
    public static final <T extends ViewBinding> void applyPadding(final T binding) {
        View root = binding.getRoot();
        // Adds to the existing top padding. For example, 8px of padding and a 24px status bar give
        // 32px, and calling it twice adds the height twice.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + app.main.core.base.module.util.StatusBarUtil.getStatusBarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
    }
}

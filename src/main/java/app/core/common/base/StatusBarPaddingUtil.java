package app.core.common.base;

import android.view.View;

import ui.binding.Binding;

public final class StatusBarPaddingUtil {
    public static final <T extends Binding> void applyPadding(final T binding) {
        View root = binding.getRoot();
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + device.display.bar.status.StatusBarUtils.getStatusBarHeight(root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
    }
}

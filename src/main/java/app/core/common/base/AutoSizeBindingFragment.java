/*
 * A binding fragment that sets AndroidAutoSize to scale by screen width and, by default, pads its
 * root below the status bar. Subclasses still have to supply getStatusBarMode and the binding.
 */
package app.core.common.base;

import android.os.Bundle;

import me.jessyan.autosize.internal.CustomAdapt;

import androidx.viewbinding.ViewBinding;

public abstract class AutoSizeBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements StatusBarModeProvider, CustomAdapt {

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // Design width in dp that AutoSize scales against, because isBaseOnWidth returns true.
        return 360;
    }

    @Override
    public void onBindingCreated(T binding, Bundle savedInstanceState) {
        // Return false from needsStatusBarPadding to keep the root's padding unchanged.
        if (needsStatusBarPadding()) {
            StatusBarPaddingUtil.applyPadding(binding);
        }
    }

    public boolean needsStatusBarPadding() {
        return true;
    }
}

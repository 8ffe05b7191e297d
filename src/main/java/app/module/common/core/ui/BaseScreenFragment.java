/*
 * Base fragment for screens that, on every onStart, runs the superclass onStart and then calls
 * CrashHandler.startDefault followed by CrashHandler.resume.
 */
package app.module.common.core.ui;

import androidx.viewbinding.ViewBinding;

import app.core.common.base.BindingFragment;

import dalnotix.handler.CrashHandler;

public abstract class BaseScreenFragment<T extends ViewBinding> extends BindingFragment<T> {
    @Override
    public void onStart() {
        super.onStart();
        CrashHandler.startDefault();
        CrashHandler.resume();
    }
}

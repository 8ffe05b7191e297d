package app.module.common.core.ui;

import androidx.viewbinding.ViewBinding;

import base.ui.fragment.binding.BaseBindingFragment;

import sdk.core.report.ReportStarter;

public abstract class BaseScreenFragment<T extends ViewBinding> extends BaseBindingFragment<T> {
    @Override
    public void onStart() {
        super.onStart();
        ReportStarter.startDefault();
        ReportStarter.resume();
    }
}

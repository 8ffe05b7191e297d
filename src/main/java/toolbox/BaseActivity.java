package toolbox;

import androidx.core.content.ContextCompat;

// Base of the sensing tool screens: the tool screens' base (base.BaseActivity) with the status bar colour; its
// initView and initLogic are initViews and startSensing here.
public abstract class BaseActivity extends base.BaseActivity {

    public BaseActivity current;

    public abstract void initViews();

    public abstract void startSensing();

    // a colour resource
    public abstract int getStatusBarColor();

    @Override
    public void initView() {
        current = this;
        // getStatusBarColor returns a resource id, not a colour value. The colour is set before
        // initViews, so subclasses can override it there.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        initViews();
    }

    @Override
    public void initLogic() {
        startSensing();
    }
}

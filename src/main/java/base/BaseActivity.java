/*
 * Gives layout-driven activities one fixed creation order. onCreate keeps a self reference in
 * current and sets the layout from getLayoutId. It registers on the default EventBus only when
 * needsEventBus returns true, then calls initView, initData and initLogic in that order. onDestroy
 * unregisters whenever the bus holds this activity, so an activity registered by other means is
 * also released.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// Base of the layout-driven tool screens: sets the layout, then initView, initData and initLogic.
public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity current;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initLogic();

    public boolean needsEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(getLayoutId());
        if (needsEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initLogic();
    }

    // EventBus refuses a subscriber without a @Subscribe method
    @Subscribe
    public void onEvent(Object event) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

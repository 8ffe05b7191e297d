package toolbox;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// Base of the sensing tool screens: sets the layout and status bar colour, then initViews, initData and startSensing.
public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity current;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void startSensing();

    // a colour resource
    public abstract int getStatusBarColor();

    public boolean needsEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(getLayoutId());
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        if (needsEventBus()) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initData();
        startSensing();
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

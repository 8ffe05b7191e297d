package hotpatch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities; when the app goes to the background it asks the hot-patch service to
 * look for a waiting patch.
 */
public class LayoutRes implements Application.ActivityLifecycleCallbacks {

    private final AppHolder holder;
    /**
     * Activities started and not yet stopped; lifecycle callbacks arrive on the main thread.
     */
    private int started;

    public LayoutRes(AppHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Zero means no activity is visible; the check is posted to the main handler instead of
        // running inside this callback.
        if (--started == 0) {
            holder.handler.sendEmptyMessage(AppHolder.MSG_CHECK_PATCH);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Base for tasks that run on an interval, each keyed by a preference entry that holds its last-run
 * wall-clock time. isDue decides whether a run may start, and execute marks the task running
 * before calling the subclass's run. The subclasses shown clear running themselves and call
 * recordTimestamp only after a success. Until running is cleared, isDue keeps returning false.
 */
package sdk.tasks.periodic.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cloud.SyncRequest;

import service.Prefs;

@SuppressLint("LongLogTag")
public abstract class PeriodicTask {


    public static final class Params {
        public final SyncRequest request;

        public Params(SyncRequest repo) {
            this.request = repo;
        }
    }

    public String serverUrl;
    /**
     * Set by execute and cleared by subclasses. While it is true, isDue reports false, so a run
     * that never clears it blocks every later run.
     */
    public boolean running;
    public final Context context;

    public PeriodicTask(Context context) {
        this.context = context;
    }

    public abstract void run(Params param);

    public abstract boolean isEnabled();

    public abstract String getKey();

    public abstract long getIntervalMs();

    public final Context getContext() {
        return context;
    }

    public final boolean isDue() {
        if (running) {
            return false;
        }

        String key = getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        long intervalMs = getIntervalMs();
        // A negative interval disables the task. With zero, the task is due whenever the current
        // time is past the stored time.
        if (intervalMs < 0) {
            return false;
        }

        Prefs sp = Prefs.INSTANCE;
        // A stored 0 means the task has never run, so any current time exceeds the interval.
        long lastRunTime = sp.getLong(context, key, 0L);
        long now = System.currentTimeMillis();
        // The wall clock was set back before the stored time, so the task is treated as due
        // instead of waiting for the clock to catch up.
        if (now < lastRunTime) {
            return true;
        }

        long intervalFromLastRunTime = now - lastRunTime;
        // The test is strictly greater than. With an interval of 600000 and a last run at 1000,
        // the task is due from now = 601001.
        return intervalFromLastRunTime > intervalMs;
    }

    public final void execute(Params param) {
        this.running = true;
        run(param);
    }

    public final void recordTimestamp() {
        String key = getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }

        Prefs sp = Prefs.INSTANCE;
        sp.putLong(context, key, System.currentTimeMillis());
    }

    public void resetTimestamp() {
        String key = getKey();

        Prefs sp = Prefs.INSTANCE;
        sp.putLong(context, key, 0);
    }

    public String getServerUrl() {
        return serverUrl;
    }

}

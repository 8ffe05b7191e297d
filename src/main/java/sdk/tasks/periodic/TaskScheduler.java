package sdk.tasks.periodic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import cloud.SyncRequest;
import sdk.tasks.periodic.base.PeriodicTask;
import sdk.tasks.periodic.query.QueryTask;
import sdk.tasks.periodic.strategy.StrategyTask;

/**
 * Runs the periodic cloud tasks (config query, strategies): a forced sync when started, then each minute every
 * enabled task that is due.
 */
public final class TaskScheduler {
    public static final long CHECK_INTERVAL_MS = 60 * 1000L;
    private static volatile List<PeriodicTask> tasks;

    private TaskScheduler() {
    }

    /** Called once a process by the app's start (after the privacy agreement). */
    public static synchronized void start(Context context) {
        Context app = context.getApplicationContext();
        // Tasks get the application context, so they don't keep the caller's activity alive.
        tasks = Arrays.asList(new QueryTask(app), new StrategyTask(app));
        // The first sync is forced: every enabled task that isn't already running runs, whether
        // due or not.
        sync(new SyncRequest(true));
        // The repeat runs on the main looper, first one minute after start.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sync(new SyncRequest(false));
                // Posts itself again after each run, so checks go on for the life of the process.
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }, CHECK_INTERVAL_MS);
    }

    public static void sync(SyncRequest request) {
        for (PeriodicTask task : tasks) {
            // A task that is already running is skipped, even on a forced sync.
            if (task.isEnabled() && !task.running && (request.force || task.isDue())) {
                task.execute(new PeriodicTask.Params(request));
            }
        }
    }
}

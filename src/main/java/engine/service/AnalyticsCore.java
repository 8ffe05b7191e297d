package engine.service;

import android.os.Bundle;
import android.util.SparseIntArray;

import org.alex.analytics.Alex;

import engine.dispatch.BackgroundExecutor;
import engine.dispatch.RequestDispatcher;
import sdk.core.internal.stats.event.builder.EventSender;
import stats.core.StatsConfig;

/**
 * The analytics service of this process: the config class, the app's foreground state, the
 * started-activity counts, pending reports and commands.
 */
public class AnalyticsCore {

    private static final AnalyticsCore INSTANCE = new AnalyticsCore();

    private final SparseIntArray activityCounts = new SparseIntArray();
    /**
     * Written only in this class. Volatile makes the latest value visible to other threads.
     */
    private volatile int state;
    private volatile boolean foreground;

    public static AnalyticsCore getInstance() {
        return INSTANCE;
    }

    public void setConfigClass(String className) throws Exception {
        StatsConfig.getInstance().setConfigClass(className);
    }

    public void notifyState(int flags) {
        state = flags;
    }

    public void onAppForeground() {
        foreground = true;
    }

    /** Going to the background asks for an upload of what is stored. */
    public void onAppBackground() {
        foreground = false;
        // Queued on the single background thread behind earlier tasks, so events submitted before
        // are stored before the flush.
        BackgroundExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                RequestDispatcher.getInstance().flush();
            }
        });
    }

    /** Command 512 (the last activity stopped) asks for an upload; the others need no work here. */
    public void sendCommand(Bundle command) {
        for (String key : command.keySet()) {
            // Only an Integer 512 matches, so a Long 512 does not. Each matching key triggers a
            // separate flush.
            if (Integer.valueOf(512).equals(command.get(key))) {
                onAppBackground();
            }
        }
    }

    /**
     * Keeps the last count per process id and returns the count as given.
     */
    public synchronized int updateActivityCount(int pid, int count) {
        activityCounts.put(pid, count);
        return count;
    }

    public void submitReport(Alex.Report report) {
        // Sent under an empty name with the AUTO flush behavior.
        new EventSender("", Alex.FlushBehavior.AUTO.ordinal(), false, true).send(report.type, report.data);
    }
}

package service;

import android.os.Bundle;

import sdk.client.core.SdkFacade;
import sdk.tasks.periodic.base.PeriodicTask;

/**
 * Outcomes of the periodic tasks: the last query result (settings received, -1 on failure) and the last strategy
 * failure code are kept in the tasks' prefs; a strategy success goes to the stats pipeline.
 */
public final class TaskStats {
    public static final TaskStats INSTANCE = new TaskStats();
    public static final String KEY_QUERY_RESULT = "query_result";
    public static final String KEY_STRATEGY_FAILURE = "strategy_failure";

    private TaskStats() {
    }

    public void reportQueryResult(PeriodicTask.Params param, int count) {
        // Overwrites the last value, so only the latest result is kept.
        Prefs.INSTANCE.putLong(SdkFacade.getContext(), KEY_QUERY_RESULT, count);
    }

    public void reportFailure(PeriodicTask.Params param, String message, int code, int httpStatus) {
        // Only the code is stored, not the message or the HTTP status.
        Prefs.INSTANCE.putLong(SdkFacade.getContext(), KEY_STRATEGY_FAILURE, code);
    }

    public void logEvent(Bundle bundle, boolean immediate) {
        // Every success goes out as event type 0 under "cloud_strategy".
        SdkFacade.dispatchMessage("cloud_strategy", 0, bundle);
    }
}

package sdk.tagging.remote.stats;

import android.os.Bundle;

import java.util.Map;

import sdk.client.core.SdkFacade;

/**
 * Logs the user tag SDK's events and the tags received into the stats pipeline.
 */
public final class StatsLogger {
    public static final String CATEGORY = "user_tag";

    private StatsLogger() {
    }

    public static void logEvent(int eventType, Bundle bundle, boolean immediate) {
        // Every event goes out under the "user_tag" category.
        SdkFacade.dispatchMessage(CATEGORY, eventType, bundle);
    }

    public static void logMap(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        // Each map entry becomes a string parameter, and all of them go out as one event of type
        // 0.
        logEvent(0, bundle, false);
    }
}

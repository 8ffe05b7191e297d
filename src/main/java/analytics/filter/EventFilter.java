package analytics.filter;

import android.os.Bundle;

import sdk.client.core.SdkFacade;

/**
 * Drops the events whose ids the cloud config lists as blocked (a comma-separated list).
 */
public class EventFilter {

    public static final String KEY_BLOCKED = "alex_blocked_events";

    public static boolean isAllowed(int eventId, Bundle params) {
        // Without a configured list, the empty string splits into one empty id that matches no
        // event, so every event passes.
        String blocked = SdkFacade.getConfig(KEY_BLOCKED, "");
        for (String id : blocked.split(",")) {
            // Spaces around ids are ignored: "12, 34" blocks event 34.
            if (id.trim().equals(String.valueOf(eventId))) {
                return false;
            }
        }
        return true;
    }
}

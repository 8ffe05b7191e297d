package sdk.core.internal.storage;

import android.content.Context;

/**
 * Elapsed-time threshold checks (30 min, 5 min, 2h, 1 min).
 */
public class TimeThresholds {

    /**
     * True when the app was first installed less than 30 minutes ago.
     */
    public static boolean isRecent(Context c) {
        long installTime = AppInfo.getFirstInstallTime(c);
        return System.currentTimeMillis() - installTime < 1800000L;
    }

    /**
     * True when elapsed time is under 5 minutes.
     */
    public static boolean isWithinFiveMinutes(long elapsed) {
        return elapsed < 300000L;
    }

    /**
     * True when elapsed time is under 2 hours.
     */
    public static boolean isWithinTwoHours(long elapsed) {
        return elapsed < 7200000L;
    }

    /**
     * True when elapsed time is under 1 minute.
     */
    public static boolean isWithinOneMinute(long elapsed) {
        return elapsed < 60000L;
    }
}

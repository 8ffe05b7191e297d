/*
 * Keeps the crash handler's state in the private hera_crash preferences file. This covers whether
 * thrown exceptions are reported, the build last seen, a launch count, the last, crash and
 * recovery times, and a flag for a report being sent. Every method opens the same file through
 * prefs. Writes that must land before the process may end use commit, which blocks until stored;
 * the others use apply, which writes in the background.
 */
package crashreport.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** The crash handler's saved state across launches: build seen, launch count, times, sending flag. */
public final class CrashContext {
    public static final String PREFS = "hera_crash";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_BUILD_TIME = "build_time";
    public static final String KEY_VERSION_CODE = "version_code";
    public static final String KEY_LAUNCH_COUNT = "launch_count";
    public static final String KEY_LAST_TIME = "last_time";
    public static final String KEY_CRASH_TIME = "crash_time";
    public static final String KEY_RECOVERY_TIME = "recovery_time";
    public static final String KEY_SENDING = "sending_report";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether thrown (not fatal) exceptions are reported. */
    public static boolean isEnabled(Context context) {
        // Reporting stays on when the key was never written.
        return prefs(context).getBoolean(KEY_ENABLED, true);
    }

    /**
     * Counts this launch and records the build. Returns true when the build is the one seen at the
     * last launch, false when it is new (then it is stored).
     */
    public static boolean updateValueTracked(Context context, long buildTime, int versionCode) {
        SharedPreferences prefs = prefs(context);
        // The stored build time and version default to -1, so a first launch compares as new.
        // Example: with 1000 and 7 stored, a call with 1000 and 8 returns false, then stores 8 and
        // raises the count.
        boolean same = prefs.getLong(KEY_BUILD_TIME, -1) == buildTime
                && prefs.getInt(KEY_VERSION_CODE, -1) == versionCode;
        // The new count is the stored count plus one; on a first launch it stores 1.
        prefs.edit()
                .putLong(KEY_BUILD_TIME, buildTime)
                .putInt(KEY_VERSION_CODE, versionCode)
                .putInt(KEY_LAUNCH_COUNT, getLaunchCount(context) + 1)
                .apply();
        return same;
    }

    /** The int kept under the key, or the default. */
    public static int updateValueTracked(Context context, String key, int defaultValue) {
        // This overload only reads, through getTrackedValue.
        return getTrackedValue(context, key, defaultValue);
    }

    public static int getTrackedValue(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void setValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static String getStringValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void setLastTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_TIME, time).apply();
    }

    public static long getLastTime(Context context) {
        // 0 means no last time was recorded.
        return prefs(context).getLong(KEY_LAST_TIME, 0);
    }

    /** Keeps the time of this crash (written at once: the process is about to end). */
    public static void saveTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_CRASH_TIME, time).commit();
    }

    public static void markRecoveryTime(Context context) {
        // Stamps the current wall-clock time rather than a time passed in.
        prefs(context).edit().putLong(KEY_RECOVERY_TIME, System.currentTimeMillis()).commit();
    }

    public static long getInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            // Any failure to read the package info gives 0.
            return 0;
        }
    }

    public static int getLaunchCount(Context context) {
        return prefs(context).getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static void incrementLaunchCount(Context context) {
        // Counts a launch without touching the stored build, and writes with commit.
        prefs(context).edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount(context) + 1).commit();
    }

    public static void setSendingReport(Activity activity, boolean sending) {
        prefs(activity).edit().putBoolean(KEY_SENDING, sending).commit();
    }

    public static void removeKey(Activity activity) {
        // Unlike setSendingReport with false, this leaves no value stored under KEY_SENDING.
        prefs(activity).edit().remove(KEY_SENDING).commit();
    }
}

package crashreport.logging.core;

import android.util.Log;

/** The crash reporter's own log, off unless enabled. */
public final class Logger {
    /**
     * Volatile, so a change made on any thread is seen by the next log call.
     */
    public static volatile boolean enabled;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void log(String message) {
        if (enabled) {
            Log.d("CrashReport", message);
        }
    }
}

package sdk.client.core.security.support;

import android.util.Log;

/**
 * The device checks' log: findings and failures go to the debug log.
 */
public final class DebugLog {

    private static final String TAG = "DeviceChecks";

    public static void consume(String message) {
        // String.valueOf turns a null message into the text "null", since Log.d does not accept
        // null.
        Log.d(TAG, String.valueOf(message));
    }

    public static void consume(Throwable error) {
        // Fixed text; the throwable's stack trace carries the detail.
        Log.d(TAG, "check failed", error);
    }

    public static void trace(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void report(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}

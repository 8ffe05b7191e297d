package app.main.core.base.module.log;

import android.util.Log;

/** The module's log: a line goes to the system log when its caller asks for it to be shown. */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public final void log(String message, boolean show) {
        // Nothing is logged when show is false, and the tag is always "Logger".
        if (show) {
            Log.d("Logger", message);
        }
    }
}

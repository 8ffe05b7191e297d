package hotpatch;

import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Crash protection of the hot patch: a crash within {@link #QUICK_CRASH_MILLIS} of the start, while a
 * patch is loaded, cleans the patch so that the next start runs the installed app.
 * {@link #prepare()} installs the handler, {@link #start()} marks the start once Tinker is installed.
 */
public final class Bootstrap {

    private static final String TAG = "Tinker.Bootstrap";
    static final long QUICK_CRASH_MILLIS = 10_000L;

    private static boolean prepared;
    private static long startedAt;

    public static synchronized void prepare() {
        // Later calls return, so the previous handler is wrapped only once.
        if (prepared) {
            return;
        }
        prepared = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                ApplicationLike like = AppHolder.Holder.INSTANCE.applicationLike;
                // startedAt stays 0 until start(), so a crash before Tinker is installed never
                // cleans a patch; elapsedRealtime is not moved by wall-clock changes.
                if (like != null && startedAt != 0L
                        && SystemClock.elapsedRealtime() - startedAt < QUICK_CRASH_MILLIS
                        && TinkerApplicationHelper.isTinkerLoadSuccess(like)) {
                    TinkerLog.e(TAG, "crash soon after loading a patch, cleaning it");
                    TinkerApplicationHelper.cleanPatch(like);
                }
                // The crash always goes on to the previous handler, after any cleaning.
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }

    public static void start() {
        startedAt = SystemClock.elapsedRealtime();
    }
}

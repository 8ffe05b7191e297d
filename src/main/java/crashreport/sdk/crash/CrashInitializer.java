/*
 * Static entry points that pass crash setup and manual throwable reports on to CrashHandler. init
 * hands the config to the handler, then may start native ANR capture.
 */
package crashreport.sdk.crash;

import android.app.Application;
import android.os.Build;

import org.hera.crash.HeraCrashConfig;
import org.hera.crash.ndk.ANRCapture;

import dalnotix.handler.CrashHandler;

public final class CrashInitializer {
    public static void reportThrowable(Throwable throwable) {
        CrashHandler.reportThrowable(throwable);
    }

    public static void start() {
        // Wraps the existing default uncaught-exception handler rather than replacing it outright.
        CrashHandler.wrapDefaultHandler();
    }

    public static void init(Application application, HeraCrashConfig config) {
        CrashHandler.installUnlessIgnored(config);
        // Native ANR capture is only set up on API 23 and below.
        if (Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }
}

package crashreport.sdk.crash;

import android.app.Application;
import android.os.Build;

import org.hera.crash.HeraCrashConfig;
import org.hera.crash.ndk.ANRCapture;

import crashcore.CrashContext;

public final class CrashInitializer {
    public static void reportThrowable(Throwable throwable) {
        CrashContext.instance.reportThrowable(throwable);
    }

    public static void start() {
        CrashContext.instance.install();
    }

    public static void init(Application application, HeraCrashConfig config) {
        CrashContext.instance.installUnlessIgnored(config);
        // Native ANR capture is only set up on API 23 and below.
        if (Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }
}

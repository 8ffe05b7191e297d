package dalnotix.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import crashreport.config.CrashConfig;
import crashreport.core.CrashContext;
import org.crashrecovery.service.CrashRecoveryService;

/** Hands pending reports to the recovery service. */
public class CrashDispatcher {
    public final Context context;
    public final CrashConfig config;

    public CrashDispatcher(Context context, CrashConfig config) {
        this.context = context;
        this.config = config;
    }

    /** After the delay, starts the recovery service to send the pending reports. */
    public void scheduleRetry(long delayMillis) {
        // Posted to the main looper, so the service is started on the main thread after
        // delayMillis, whichever thread schedules it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the start throws, this retry is dropped and nothing schedules another.
                try {
                    context.startService(new Intent(context, CrashRecoveryService.class));
                } catch (Throwable ignored) {
                    // not allowed in the background.
                }
            }
        }, delayMillis);
    }

    public void markRecoveryTime() {
        CrashContext.markRecoveryTime(context);
    }
}

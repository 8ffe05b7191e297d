/*
 * Executor whose tasks are posted to the main looper, letting background code hand UI work back to
 * the main thread.
 */
package app.scan.core.main.common.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor extends HandlerExecutor {
    public MainThreadExecutor() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable command) {
        getHandler().post(command);
    }
}

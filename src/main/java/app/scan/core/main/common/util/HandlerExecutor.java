/*
 * Adapts an Android Handler to the Executor interface, so submitted tasks run later on the
 * handler's looper thread rather than inline in execute.
 */
package app.scan.core.main.common.util;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        this.handler.post(command);
    }

    public final Handler getHandler() {
        return this.handler;
    }
}

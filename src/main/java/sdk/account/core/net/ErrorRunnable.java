/*
 * Delivers a failed request to the builder's listener on the thread that runs it, always as code
 * -4113 with the exception's message and then onFinish; it does nothing when there is no listener.
 */
package sdk.account.core.net;

import java.io.IOException;

/**
 * 错误处理
 */

public class ErrorRunnable implements Runnable {
    public final Callback callback;
    public final IOException error;

    public ErrorRunnable(Callback callback, IOException ex) {
        this.callback = callback;
        this.error = ex;
    }

    @Override
    public void run() {
        if (callback.outer.builder.callback != null) {
            callback.outer.builder.callback.onError(-4113, error.getMessage());
            callback.outer.builder.callback.onFinish();
        }
    }
}

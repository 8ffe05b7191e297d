/*
 * Runs on the main thread after being posted by Callback. It delivers the response text to the
 * builder's listener, converting it through the fetcher if one is set. A NetException from fetch
 * becomes onError with its code and message, and onFinish follows in both cases.
 */
package sdk.account.core.net;

import org.n.account.net.NetException;

/**
 * 请求成功处理
 */

public class SuccessRunnable implements Runnable {
    public final Callback callback;

    public SuccessRunnable(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.outer.builder.callback != null) {
            try {
                callback.outer.builder.callback.onSuccess(callback.outer.builder.fetcher == null ? callback.body : callback.outer.builder.fetcher.fetch(false, callback.body));
            } catch (NetException ex) {
                callback.outer.builder.callback.onError(ex.getErrorCode(), ex.getMessage());
            }
            callback.outer.builder.callback.onFinish();
        }
    }
}

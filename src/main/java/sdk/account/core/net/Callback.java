/*
 * Receives OkHttp's outcome for one NetRequest and hands it to the builder's listener on the main
 * thread. On a response, the body bytes are decoded with the charset the response declares, or the
 * request's own charset if it declares none. The text is then delivered at once if this is the
 * main thread, or posted as a SuccessRunnable through the request's lazily created main-thread
 * Handler. Failures take the same route through ErrorRunnable with code -4113. After onSuccess or
 * onError the listener always gets onFinish, and a reporter event is recorded whenever a reporter
 * is registered.
 */
package sdk.account.core.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.mobile.core.main.util.ByteStrings;
import draralin.nteiit.tteeist.account.AccountSdk;

import java.io.IOException;
import java.nio.charset.Charset;

import org.n.account.net.NetException;

/**
 * 请求回调逻辑处理
 */

public class Callback implements okhttp3.Callback {
    public final NetRequest outer;
    public String body = null;

    public Callback(NetRequest m) {
        this.outer = m;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Resets the interceptor's timeout-retry counter, so a later execute of the same
        // NetRequest again has its extra attempt.
        outer.retries.set(0);
        ResponseBody responseBody = response.body();
        MediaType mediaType = responseBody.contentType();
        Charset charset = NetRequest.getCharset(outer);
        if (mediaType != null) {
            try {
                // charset(default) falls back to the default when the Content-Type has no charset
                // parameter; any exception is swallowed here and the fallback is kept.
                charset = mediaType.charset(NetRequest.getCharset(outer));
            } catch (Exception ex) {
                // ignored
            }
        }
        try {
            // bytes() reads the whole body and closes it, so the body field is the only copy the
            // runnables can use.
            body = new String(responseBody.bytes(), charset.name());
        } catch (Exception ex) {
            // A read failure is reported as -4113 on the main thread, wrapped in an IOException so
            // ErrorRunnable can carry it; the early return also skips the reporter event.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                if (outer.mainHandler == null) {
                    outer.mainHandler = new Handler(Looper.getMainLooper());
                }
                outer.mainHandler.post(new ErrorRunnable(this, new IOException(ex.getMessage(), ex)));
            } else if (outer.builder.callback != null) {
                outer.builder.callback.onError(-4113, ex.getMessage());
                outer.builder.callback.onFinish();
            }
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (outer.builder.callback != null) {
                try {
                    // Without a fetcher the raw text is delivered; with one, a NetException from
                    // fetch turns into onError with that exception's code instead of onSuccess.
                    outer.builder.callback.onSuccess(outer.builder.fetcher == null ? body : outer.builder.fetcher.fetch(false, body));
                } catch (NetException ex) {
                    outer.builder.callback.onError(ex.getErrorCode(), ex.getMessage());
                }
                outer.builder.callback.onFinish();
            }
        } else {
            if (outer.mainHandler == null) {
                outer.mainHandler = new Handler(Looper.getMainLooper());
            }
            outer.mainHandler.post(new SuccessRunnable(this));
        }
        // The event is recorded with the request URL after delivery has been run or posted, so it
        // may be recorded before the listener is called.
        if (AccountSdk.getReporter() != null) {
            Bundle bundle = new Bundle();
            String url = outer.builder.url;
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), url);
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}),
                    ByteStrings.decode(new byte[]{}, new byte[]{}));
            AccountSdk.getReporter().record(67244149, bundle);
        }
    }

    @Override
    public void onFailure(Call call, IOException ex) {
        // For enqueued calls OkHttp normally calls this on one of its own threads, so the else
        // branch is the usual path.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (outer.builder.callback != null) {
                outer.builder.callback.onError(-4113, ex.getMessage());
                outer.builder.callback.onFinish();
            }
        } else {
            if (outer.mainHandler == null) {
                outer.mainHandler = new Handler(Looper.getMainLooper());
            }
            outer.mainHandler.post(new ErrorRunnable(this, ex));
        }
        if (AccountSdk.getReporter() != null) {
            Bundle bundle = new Bundle();
            String url = outer.builder.url;
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), url);
            bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ex.getMessage());
            AccountSdk.getReporter().record(67244149, bundle);
        }
    }

}

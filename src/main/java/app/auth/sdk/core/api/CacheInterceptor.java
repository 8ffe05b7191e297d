package app.auth.sdk.core.api;

import android.content.Context;

import sdk.account.core.net.ResponseReader;

/**
 * Reads the account server's answer in full before the parser sees it (ResponseReader buffers the body), so that
 * the answer stays readable after the transformers ran. The request goes on as it is.
 */
public class CacheInterceptor extends ResponseReader {

    public final Context context;

    public CacheInterceptor(Context context) {
        // Holds the application context, so an activity passed in is not kept alive by this
        // object.
        this.context = context.getApplicationContext();
    }

    @Override
    public okhttp3.Request reverse(okhttp3.Request request) {
        return request;
    }

    @Override
    public String onBody(String body) {
        // The body goes on unchanged.
        return body;
    }
}

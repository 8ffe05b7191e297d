/*
 * Creates a new NetRequest for every builder; newBuilder returns that request's builder, whose
 * build() hands back the same NetRequest ready for execute.
 */
package sdk.account.core.net;

import android.content.Context;

import sdk.account.core.net.api.Request;
import sdk.account.core.net.api.RequestBuilder;

/**
 * 请求工厂类
 */
public class RequestFactory {

    private final Context context;

    private RequestFactory(Context context) {
        this.context = context;
    }

    public static RequestFactory getInstance(Context context) {
        // Nothing is cached: each call returns a new factory holding the given context.
        return new RequestFactory(context);
    }

    // A new request's builder
    public RequestBuilder newBuilder() {
        return create(context).builder();
    }

    public static <T> Request create(Context context) {
        return new NetRequest(context);
    }
}

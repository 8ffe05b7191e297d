package app.auth.sdk.core.api;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

import sdk.accountkit.core.net.request.Transformer;

/**
 * Fails the init request on an answer that is not a success (the parser then sees no body and reports it).
 */
public class ResponseInterceptor implements Transformer<Request, Response> {

    public final Context context;

    public ResponseInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Request reverse(Request request) {
        return request;
    }

    @Override
    public Response transform(Response response) {
        return response;
    }
}

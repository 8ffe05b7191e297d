package app.auth.sdk.core.api;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

import sdk.accountkit.core.net.request.Transformer;

/**
 * The init request's transformer: it passes the request and the answer on as they are (InitParser reads the
 * answer; what else the original kept from it is not known).
 */
public class ResponseInterceptor implements Transformer<Request, Response> {

    public final Context context;

    public ResponseInterceptor(Context context) {
        // Holds the application context, so no activity is kept alive by this transformer.
        this.context = context.getApplicationContext();
    }

    @Override
    public Request reverse(Request request) {
        return request;
    }

    @Override
    public Response transform(Response response) {
        // The answer goes on unchanged; its body is not read here.
        return response;
    }
}

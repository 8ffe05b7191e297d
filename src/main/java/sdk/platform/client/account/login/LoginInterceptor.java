package sdk.platform.client.account.login;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import sdk.accountkit.core.net.request.Transformer;
import sdk.auth.core.account.helper.AccountHelper;
import sdk.client.core.account.util.RequestSigner;

/**
 * Signs a request of a signed-in account: the session that RequestSigner builds from the stored account and the
 * body goes with it as its cookie. Without a stored account (or one that can't sign) the request goes unsigned.
 */
public class LoginInterceptor implements Transformer<Request, Response> {

    public final Context context;

    public LoginInterceptor(Context context) {
        // Keeps the application context, so the interceptor doesn't hold on to the activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    @Override
    public Request reverse(Request request) {
        try {
            // The body is copied into a buffer to be signed. A request without a body signs an
            // empty string.
            Buffer buffer = new Buffer();
            if (request.body() != null) {
                request.body().writeTo(buffer);
            }
            String session = RequestSigner.signPayload(context, AccountHelper.getAccount(context), buffer.readUtf8());
            // A null session leaves the request unchanged.
            if (session != null) {
                // header() replaces any Cookie already on the request rather than adding a second
                // one.
                return request.newBuilder().header("Cookie", session).build();
            }
        } catch (Exception ignored) {
        }
        // A failure while reading or signing also sends the request unsigned.
        return request;
    }

    @Override
    public Response transform(Response response) {
        return response;
    }
}

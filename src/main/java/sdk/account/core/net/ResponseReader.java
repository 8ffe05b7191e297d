/*
 * Transformer that passes the response through unchanged and gives subclasses its body as text
 * through onBody. onBody gets null when there was no response or reading failed.
 */
package sdk.account.core.net;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import app.mobile.core.main.util.ByteStrings;
import sdk.accountkit.core.net.request.Transformer;

import java.nio.charset.Charset;

/**
 * 响应读取器
 */

public abstract class ResponseReader implements Transformer<Request, Response> {

    @Override
    public Response transform(Response response) {
        if (response == null) {
            onBody(null);
            return null;
        }
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        Buffer buffer = null;
        try {
            // Loads the whole body into the source's buffer and reads from a clone, so the
            // original bytes stay unread for Callback to decode afterwards.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            buffer = source.getBuffer();

            Buffer clone = buffer.clone();
            String content = clone.readString(Charset.forName(ByteStrings.decode(new byte[]{}, new byte[]{})));
            onBody(content);
        } catch (java.io.IOException e) {
            onBody(null);
        } finally {
            if (buffer != null)
                buffer.close();
        }
        return response;
    }

    /**
     * The return value of onBody is not used by transform.
     */
    public abstract String onBody(String body);
}

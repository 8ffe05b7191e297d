/*
 * Turns the base request into a POST: prepare attaches a RequestBodyAdapter wrapped around this
 * instance, and the media type name comes from getContentType.
 */
package draralin.Snm.sii;

import core.net.body.RequestBodyAdapter;

import okhttp3.MediaType;

import okio.BufferedSink;

import java.io.IOException;

public abstract class BodyRequest extends draralin.Snm.sii.BaseRequest {
    public final RequestBodyAdapter sender;

    public BodyRequest() {
        sender = new RequestBodyAdapter(this);
    }

    /**
     * 构建Request Body
     */
    public abstract void writeRequest(BufferedSink sink);

    /**
     * 构建Response Body
     */
    public abstract MediaType createResponseBody();

    @Override
    public void cacheBody() throws IOException {

    }

    @Override public final String getMediaTypeName() {
        return getContentType();
    }

    @Override public final void prepare(okhttp3.Request.Builder request) {
        request.post(sender);
    }

    /**
     * -1 marks the body length as unknown.
     */
    public long getBodyLength() {
        return -1;
    }
}

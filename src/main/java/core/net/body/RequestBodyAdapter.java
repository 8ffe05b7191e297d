/*
 * Lets okhttp send a BodyRequest. The media type, the length and the body bytes all come from the
 * wrapped request whenever okhttp asks for them.
 */
package core.net.body;

import java.io.IOException;

import draralin.Snm.sii.BodyRequest;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The okhttp body of a BodyRequest: its media type, length and the bytes it writes.
 */
public final class RequestBodyAdapter extends RequestBody {

    private final BodyRequest request;

    public RequestBodyAdapter(BodyRequest request) {
        this.request = request;
    }

    @Override
    public MediaType contentType() {
        try {
            // An IOException while resolving the type becomes a null media type, which okhttp
            // sends without a Content-Type header.
            return request.resolveMediaType();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public long contentLength() {
        return request.getBodyLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        request.writeRequest(sink);
    }
}

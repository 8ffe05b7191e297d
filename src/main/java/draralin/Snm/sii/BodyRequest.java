package draralin.Snm.sii;

import core.net.body.RequestBodyAdapter;

import idSaea.niletti_2;
import idSaea.tSf;

import itaesi.oinot_2;

import java.io.IOException;

public abstract class BodyRequest extends draralin.Snm.sii.BaseRequest {
    public final RequestBodyAdapter sender;

    public BodyRequest() {
        sender = new RequestBodyAdapter(this);
    }

    /**
     * 构建Request Body
     */
    public abstract void writeRequest(oinot_2 sink);

    /**
     * 构建Response Body
     */
    public abstract niletti_2 createResponseBody();

    @Override
    public void cacheBody() throws IOException {

    }

    @Override public final String getMediaTypeName() {
        return getContentType();
    }

    @Override public final void prepare(tSf.tteeist request) {
        request.efeae(sender);
    }

    public long getBodyLength() {
        return -1;
    }
}

package sdk.account.core.net;

import idSaea.cit;
import idSaea.detiil;
import idSaea.tSf;
import itaesi.enSttlcpf_2;
import itaesi.otioiltd_2;

import app.mobile.core.main.util.ByteStrings;
import sdk.accountkit.core.net.request.Transformer;

import java.nio.charset.Charset;

/**
 * 响应读取器
 */

public abstract class ResponseReader implements Transformer<tSf, cit> {

    @Override
    public cit transform(cit response) {
        if (response == null) {
            onBody(null);
            return null;
        }
        detiil body = response.tteeist();
        otioiltd_2 source = body.niletti();
        enSttlcpf_2 buffer = null;
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            buffer = source.Siia();

            enSttlcpf_2 clone = buffer.clone();
            String content = clone.efSpnt(Charset.forName(ByteStrings.decode(new byte[]{}, new byte[]{})));
            onBody(content);
        } finally {
            if (buffer != null)
                buffer.close();
        }
        return response;
    }

    public abstract String onBody(String body);
}

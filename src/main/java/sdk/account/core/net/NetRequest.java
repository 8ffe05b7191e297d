package sdk.account.core.net;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import idSaea.cit;
import idSaea.cndnpct;
import idSaea.efSpnt_2;
import idSaea.lti_2;
import idSaea.oinot_2;
import idSaea.tSf;

import app.mobile.core.main.util.ByteStrings;
import draralin.nteiit.tteeist.account.AccountSdk;
import sdk.account.core.net.api.Fetcher;
import sdk.accountkit.core.net.request.LoginListener;
import sdk.account.core.net.api.Request;
import sdk.account.core.net.api.RequestBuilder;
import sdk.accountkit.core.net.request.Transformer;
import sdk.common.core.util.NetworkUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 网络请求实现类
 */
public class NetRequest extends AbstractRequest<cndnpct> {

    public final Charset charset = Charset.forName(ByteStrings.decode(new byte[]{}, new byte[]{}));
    public Context appContext;
    public BaseBuilder<cndnpct> builder;
    public efSpnt_2 client;
    /**
     * 请求重试次数
     */
    public AtomicInteger retries = new AtomicInteger(0);
    public Handler mainHandler;
    public static HashMap<String, WeakReference<oinot_2>> callCache;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public NetRequest(Context context) {
        this.appContext = context.getApplicationContext();
        efSpnt_2.tteeist builder = new efSpnt_2.tteeist();
        builder.inaIiI(30, TimeUnit.SECONDS);
        builder.miceacei(30, TimeUnit.SECONDS);
        builder.ioadisnf(10, TimeUnit.SECONDS);
        builder.SIatsn(true);
        builder.otioiltd(new DnsResolver());
        builder.tteeist(new lti_2() {
            @Override
            public cit stc(lti_2.tteeist chain) throws IOException {
                tSf request = chain.enSttlcpf();
                if (NetRequest.this.builder != null && NetRequest.this.builder.transformers != null) {
                    cit response = null;
                    try {
                        try {
                            for (Transformer transformer : NetRequest.this.builder.transformers) {
                                tSf trans = (tSf) transformer.intercept(request);
                                if (trans != null) {
                                    request = trans;
                                }
                            }
                            response = chain.tteeist(request);
                            for (Transformer transformer : NetRequest.this.builder.transformers) {
                                transformer.transform(response);
                            }
                            NetRequest.this.builder.transformers.clear();
                            return response;
                        } catch (SocketTimeoutException exception) {
                            while (retries.getAndAdd(1) < 1) {
                                try {
                                    response = chain.tteeist(request);
                                    for (Transformer transformer : NetRequest.this.builder.transformers) {
                                        transformer.transform(response);
                                    }
                                    NetRequest.this.builder.transformers.clear();
                                    return response;
                                } catch (SocketTimeoutException e) {
                                    continue;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // 出错时退回到直接发送请求
                    }
                }
                return chain.tteeist(request);
            }
        });
        builder.piil(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        client = builder.Siia();
    }

    public static void initCache() {
        if (callCache == null) {
            synchronized (NetRequest.class) {
                if (callCache == null) {
                    callCache = new HashMap<>();
                }
            }
        }
    }

    @Override
    public void execute() {
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            if (AccountSdk.getReporter() != null) {
                Bundle bundle = new Bundle();
                String url = builder.url;
                bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), url);
                bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}),
                        ByteStrings.decode(new byte[]{}, new byte[]{}));
                AccountSdk.getReporter().record(67244149, bundle);
            }
            if (builder.transformers != null) {
                for (Transformer transformer : builder.transformers) {
                    try {
                        transformer.transform(null);
                    } catch (Exception ex) {
                        //ignore
                    }
                }
                builder.transformers.clear();
            }
            if (builder.callback != null) {
                builder.callback.onError(-4114, ByteStrings.decode(new byte[]{}, new byte[]{}));
                builder.callback.onFinish();
            }
            return;
        }
        tSf.tteeist requestBuilder = new tSf.tteeist();
        requestBuilder.apISoiin(builder.url);
        switch (builder.code) {
            case 17:
                cndnpct result = builder.result;
                requestBuilder.efeae(result);
                break;
            case 34:
                requestBuilder.tota();
        }
        if (builder.callback != null) {
            builder.callback.onStart();
        }
        oinot_2 call = client.Siia(requestBuilder.Siia());
        call.sii(new Callback(this));
        initCache();
        Uri uri = Uri.parse(builder.url);
        if (uri.getPath() != null) {
            callCache.put(uri.getPath(), new WeakReference<>(call));
        }
    }

    @Override
    public RequestBuilder<cndnpct> builder() {
        builder = new Builder(this);
        return builder;
    }

    public static class Builder extends BaseBuilder {

        public Builder(Request request) {
            super(request);
        }

        @Override
        public RequestBuilder setUrl(String url) {
            return url(url);
        }

        @Override
        public RequestBuilder setCode(int code) {
            return setCodeValue(code);
        }

        @Override
        public RequestBuilder setResultObject(Object result) {
            return setResult((cndnpct) result);
        }

        @Override
        public RequestBuilder setListener(LoginListener callback) {
            return setCallback(callback);
        }

        @Override
        public RequestBuilder setFetcher(Fetcher fetcher) {
            this.fetcher = fetcher;
            return this;
        }

        @Override
        public Request build() {
            return request;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder setCodeValue(int code) {
            this.code = code;
            return this;
        }

        public Builder setCallback(LoginListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setResult(cndnpct result) {
            this.result = result;
            return this;
        }

        @Override
        public RequestBuilder addTransformer(Transformer transformer) {
            if (transformer == null)
                return this;
            if (this.transformers == null) {
                this.transformers = new ArrayList<>();
            }
            this.transformers.add(transformer);
            return this;
        }
    }

    public static Charset getCharset(NetRequest m) {
        return m.charset;
    }

}

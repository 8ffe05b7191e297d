/*
 * Runs one HTTP call per execute with OkHttp, using the Builder returned by builder(). builder()
 * must be called before execute, because execute reads the builder field directly. Each instance
 * builds its own client with fixed timeouts, the system-backed DnsResolver, the default hostname
 * verifier, and an interceptor. The interceptor lets the builder's transformers rewrite the
 * outgoing request and inspect the response, and it tries again after a read timeout. Results go
 * to Callback, which passes them to the listener on the main thread, and enqueued calls are kept
 * in a static map by URL path through weak references.
 */
package sdk.account.core.net;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.mobile.core.main.util.ByteStrings;
import draralin.nteiit.tteeist.account.AccountSdk;
import sdk.accountkit.core.net.request.Fetcher;
import sdk.accountkit.core.net.request.LoginListener;
import sdk.account.core.net.api.RequestBuilder;
import sdk.accountkit.core.net.request.Transformer;
import app.core.sdk.base.net.api.NetworkClient;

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
public class NetRequest extends AbstractRequest<RequestBody> {

    /**
     * Fallback charset that Callback uses when the response does not declare one.
     */
    public final Charset charset = Charset.forName(ByteStrings.decode(new byte[]{}, new byte[]{}));
    public Context appContext;
    public BaseBuilder<RequestBody> builder;
    public OkHttpClient client;
    /**
     * 请求重试次数
     */
    public AtomicInteger retries = new AtomicInteger(0);
    /**
     * Created by Callback the first time a result arrives off the main thread, then reused for
     * later posts.
     */
    public Handler mainHandler;
    /**
     * Maps a URL path to the call most recently enqueued for it; a later request with the same
     * path replaces the entry, and the weak reference does not keep the call alive.
     */
    public static HashMap<String, WeakReference<Call>> callCache;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public NetRequest(Context context) {
        // Only the application context is kept, so the context passed in is not held by the
        // long-lived client setup.
        this.appContext = context.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.dns(new DnsResolver());
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The builder is read when the call runs, not when execute is called; with no
                // transformers the request passes straight through at the end.
                if (NetRequest.this.builder != null && NetRequest.this.builder.transformers != null) {
                    Response response = null;
                    try {
                        try {
                            for (Transformer transformer : NetRequest.this.builder.transformers) {
                                // Each transformer may swap the request through reverse, in list
                                // order; a null return keeps the current request.
                                Request trans = (Request) transformer.reverse(request);
                                if (trans != null) {
                                    request = trans;
                                }
                            }
                            response = chain.proceed(request);
                            for (Transformer transformer : NetRequest.this.builder.transformers) {
                                transformer.transform(response);
                            }
                            // Clearing the list makes the transformers apply to this response
                            // only; a reused builder sends none unless new ones are added.
                            NetRequest.this.builder.transformers.clear();
                            return response;
                        } catch (SocketTimeoutException exception) {
                            // With retries at 0, getAndAdd returns 0 and one more attempt is made;
                            // if it also times out, the next getAndAdd returns 1 and the loop
                            // ends. Control then leaves the try and reaches the plain proceed at
                            // the end, which tries once more without running the transformers.
                            while (retries.getAndAdd(1) < 1) {
                                try {
                                    response = chain.proceed(request);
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
                        // 出错时关闭已得到的响应，把失败交给转换器和回调，不再重发请求
                        if (response != null) {
                            response.close();
                        }
                        for (Transformer transformer : NetRequest.this.builder.transformers) {
                            try {
                                // transform(null) tells each transformer the call failed;
                                // ResponseReader, for example, turns this into onBody(null).
                                // Exceptions from one transformer are ignored so the rest still
                                // run.
                                transformer.transform(null);
                            } catch (Exception ex) {
                                //ignore
                            }
                        }
                        NetRequest.this.builder.transformers.clear();
                        // Anything that is not already an IOException is wrapped, because
                        // intercept may only throw IOException; OkHttp then passes it to
                        // Callback.onFailure.
                        throw e instanceof IOException ? (IOException) e : new IOException(e);
                    }
                }
                return chain.proceed(request);
            }
        });
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates to the platform default verifier, so hostname checks match those of
                // HttpsURLConnection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        client = builder.build();
    }

    /**
     * Creates the shared map once, checking again inside the class lock so two threads cannot both
     * create it.
     */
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
        // With no network nothing is sent: the reporter is told, then the transformers with null,
        // then the listener with -4114 and onFinish. onStart is never called on this path.
        if (!NetworkClient.isNetworkAvailable(appContext)) {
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
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(builder.url);
        // 17 sends builder.result as a POST body and 34 sends a GET; any other code leaves
        // Request.Builder's default method, which is GET.
        switch (builder.code) {
            case 17:
                RequestBody result = builder.result;
                requestBuilder.post(result);
                break;
            case 34:
                requestBuilder.get();
        }
        if (builder.callback != null) {
            // onStart runs on the calling thread before the call is enqueued, so it always comes
            // before any onSuccess or onError.
            builder.callback.onStart();
        }
        Call call = client.newCall(requestBuilder.build());
        // enqueue returns at once, and the outcome arrives later through Callback.
        call.enqueue(new Callback(this));
        initCache();
        // The key is only the path, so the same path on two different hosts shares one entry.
        Uri uri = Uri.parse(builder.url);
        if (uri.getPath() != null) {
            callCache.put(uri.getPath(), new WeakReference<>(call));
        }
    }

    @Override
    public RequestBuilder<RequestBody> builder() {
        // Replaces any earlier builder, so settings from a previous builder() call are dropped;
        // the new Builder's build() returns this same NetRequest.
        builder = new Builder(this);
        return builder;
    }

    /**
     * Raw subtype of BaseBuilder whose setters store a value and return itself; the setters
     * required by RequestBuilder delegate to the concrete ones here.
     */
    public static class Builder extends BaseBuilder {

        public Builder(sdk.account.core.net.api.Request request) {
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
            // Throws ClassCastException unless result is an OkHttp RequestBody.
            return setResult((RequestBody) result);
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
        public sdk.account.core.net.api.Request build() {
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

        public Builder setResult(RequestBody result) {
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

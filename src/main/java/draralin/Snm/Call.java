/*
 * Runs HTTP requests described by a draralin.Snm.sii.Request over OkHttp and turns responses into
 * ApiResult values through a ResponseHandler. Two static base clients, primary and fallback, are
 * built lazily with the same settings. Each Call derives its own client from one of them, adding
 * the request as an interceptor, a metrics event factory, DnsFallback once more than 20000 ms have
 * passed since SdkFacade's session start, and any ClientConfigurer changes. execute2 runs
 * synchronously and returns the result, while enqueue hands the work to a RetryCallback, which
 * builds and enqueues the request and reports to a ResultCallback. Both paths check the canceled
 * flag between steps and share processResponse for status checks and handler dispatch.
 */
package draralin.Snm;

import android.content.Context;

import app.mobile.core.main.util.ByteStrings;
import app.base.core.common.util.provider.ResourceAppInfo;
import app.core.sdk.base.net.api.NetworkClient;
import okhttp3.CacheControl;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import metrics.dns.DnsCache;
import metrics.dns.DnsWarmup;
import metrics.event.MetricsEventFactory;
import metrics.event.MetricsRegistry;
import sdk.api.handler.ResponseHandler;
import sdk.client.core.SdkFacade;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.zeus.ZeusHttpException;
import org.zeus.ZeusRequestCancelledException;

public class Call<T> implements core.net.HttpClient {
    /**
     * Each base client is created by the first constructor that needs it; per-call clients come
     * from newBuilder, so they share its dispatcher and connection pool.
     */
    public static OkHttpClient fallbackClient;
    public static OkHttpClient primaryClient;
    /**
     * Checked before building, before sending and before handling; once true, the next check
     * throws ZeusRequestCancelledException.
     */
    public boolean canceled;
    public final Context context;

    public TimedCallback retryHook;
    public OkHttpClient httpCall;
    public RetryCallback asyncCall;
    public ResponseHandler<T> responseHandler;
    public draralin.Snm.sii.Request request;
    public boolean retryOnFailure;

    /**
     * Resolves through the system resolver and stores each success in DnsCache, so a later failed
     * lookup for the same host can be answered from the cache.
     */
    public static class DnsFallback implements Dns {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                return DnsCache.store(hostname, hostname, Dns.SYSTEM.lookup(hostname));
            } catch (UnknownHostException e) {
                // Fall back to previously resolved addresses when the system lookup fails.
                List<InetAddress> addresses = DnsCache.get(hostname);
                // With no cached addresses there is nothing to fall back to, so the original
                // UnknownHostException propagates.
                if (addresses == null || addresses.isEmpty()) {
                    throw e;
                }
                return addresses;
            }
        }
    }

    /**
     * Inner class so it can reach the enclosing Call's cancel flag, request building and
     * processResponse; one instance serves every attempt of one enqueue.
     */
    public class RetryCallback implements Callback {
        public draralin.Snm.sii.Request request;
        public Context context;
        public okhttp3.Call call;
        public ResultCallback<T> callback;
        public OkHttpClient httpCall;
        public boolean retryEnabled;
        public TimedCallback timedCallback;
        public int retryCount;

        public RetryCallback(Context context, draralin.Snm.sii.Request request, TimedCallback retryHook, OkHttpClient httpClient, ResultCallback<T> resultCallback, boolean z) {
            this.callback = resultCallback;
            this.httpCall = httpClient;
            this.retryEnabled = z;
            this.context = context;
            this.request = request;
            this.timedCallback = retryHook;
        }

        @Override
        public void onFailure(okhttp3.Call call, IOException iOException) {
            // The error goes to the callback when retry is off, when retryCount is not negative,
            // when NetworkClient reports no network, or when the failure is a cancellation;
            // otherwise the hook is notified and attempt runs again.
            if (!retryEnabled || retryCount >= 0 || !NetworkClient.isNetworkAvailable(context) || (iOException instanceof ZeusRequestCancelledException)) {
                if (callback != null) {
                    callback.onError(iOException);
                }
                return;
            }
            retryCount++;
            if (this.timedCallback != null) {
                this.timedCallback.onComplete();
            }
            attempt();
        }

        @Override
        public void onResponse(okhttp3.Call call, Response response) throws IOException {
            notifyResponse(Call.this, response);
            try {
                processResponse(callback, response);
            } catch (Exception e) {
                // A cancellation raised while handling closes the response and goes to onFailure,
                // where the instanceof check sends it to callback.onError; any other exception
                // goes back to OkHttp.
                if (e instanceof ZeusRequestCancelledException) {
                    response.close();
                    onFailure(call, (ZeusRequestCancelledException) e);
                } else {
                    throw e;
                }
            }
        }

        /**
         * Cancellation is checked before the body is cached and again just before newCall, so a
         * cancel during request building stops the send.
         */
        public void attempt() {
            try {
                ensureNotCanceled(Call.this);
                getRequest(Call.this).cacheBody();
                Request httpRequest = prepareRequest(Call.this, request);
                RequestBody body = httpRequest.body();
                if (body != null) {
                    body.contentType();
                }
                ensureNotCanceled(Call.this);
                this.call = httpCall.newCall(httpRequest);
                // Passing this makes OkHttp call onResponse or onFailure on a dispatcher thread.
                this.call.enqueue(this);
            } catch (Exception e) {
                // Any build or cancel exception is wrapped in an IOException and reported with a
                // null call.
                onFailure(null, new IOException(e));
            }
        }
    }

    public Call(Context context, draralin.Snm.sii.Request request, ResponseHandler<T> responseHandler) {
        this(context, request, responseHandler, false, null);
    }

    public Call(Context context, draralin.Snm.sii.Request request,
                ResponseHandler<T> responseHandler,
                boolean z, ClientConfigurer clientConfigurer) {
        this(context, request, responseHandler, z, clientConfigurer, "");
    }

    /**
     * Links handler, request and this Call, then picks the base client: addr equal to the decoded
     * string selects primary, anything else fallback.
     */
    public Call(Context context, draralin.Snm.sii.Request request,
                ResponseHandler<T> responseHandler,
                boolean z, ClientConfigurer clientConfigurer, String addr) {
        this.context = context;
        this.retryOnFailure = z;
        this.responseHandler = responseHandler;
        this.request = request;
        responseHandler.setRequest(request);
        request.setCallback(this);

        if (ByteStrings.decode(new byte[]{}, new byte[]{}).equals(addr)) {
            if (primaryClient == null) {
                // No core threads and at most 20 threads that idle out after 10 seconds; the
                // SynchronousQueue hands each task straight to a thread instead of queuing it,
                // while the dispatcher caps in-flight calls at 64 overall and 16 per host.
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(
                        0, 20, 10, TimeUnit.SECONDS,
                        new SynchronousQueue<>(),
                        Util.threadFactory(ByteStrings.decode(new byte[]{}, new byte[]{}), false)));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.followRedirects(true);
                builder.dispatcher(dispatcher);
                builder.connectTimeout(60, TimeUnit.SECONDS);
                builder.readTimeout(60, TimeUnit.SECONDS);
                builder.writeTimeout(60, TimeUnit.SECONDS);
                // Keeps at most one idle connection, evicted after one second.
                builder.connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS));
                builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                builder.retryOnConnectionFailure(true);
                try {
                    primaryClient = builder.build();
                } catch (AssertionError e) {
                    List<Protocol> list = new ArrayList<Protocol>();
                    list.add(Protocol.HTTP_1_1);
                    builder.protocols(Collections.unmodifiableList(list));
                    primaryClient = builder.build();
                }
            }

            this.httpCall = createPrimaryCall(request, clientConfigurer);
            // Within 20000 ms of the session start the constructor stops here, so DnsWarmup runs
            // only for Calls created after the point where DnsFallback gets installed.
            if (System.currentTimeMillis() - SdkFacade.getSessionStartTime() <= 20000) {
                return;
            }
        } else {
            // Same settings as the primary client, but a separate instance with its own dispatcher
            // and pool.
            if (fallbackClient == null) {
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(
                        0, 20, 10, TimeUnit.SECONDS,
                        new SynchronousQueue<>(),
                        Util.threadFactory(ByteStrings.decode(new byte[]{}, new byte[]{}), false)));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.followRedirects(true);
                builder.dispatcher(dispatcher);
                builder.connectTimeout(60, TimeUnit.SECONDS);
                builder.readTimeout(60, TimeUnit.SECONDS);
                builder.writeTimeout(60, TimeUnit.SECONDS);
                builder.connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS));
                builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                builder.retryOnConnectionFailure(true);
                try {
                    fallbackClient = builder.build();
                } catch (AssertionError e) {
                    List<Protocol> list = new ArrayList<Protocol>();
                    list.add(Protocol.HTTP_1_1);
                    builder.protocols(Collections.unmodifiableList(list));
                    fallbackClient = builder.build();
                }
            }

            this.httpCall = createFallbackCall(request, clientConfigurer);
            if (System.currentTimeMillis() - SdkFacade.getSessionStartTime() <= 20000) {
                return;
            }
        }
        // Warms the derived client's resolver, which is DnsFallback unless the ClientConfigurer
        // replaced it.
        DnsWarmup.warmUp(httpCall.dns());
    }

    /**
     * Each call creates a fresh RetryCallback with retryCount 0 and starts its first attempt; the
     * outcome arrives only through callback.
     */
    public void enqueue(ResultCallback<T> callback) {
        asyncCall = new RetryCallback(context, request, retryHook, httpCall, callback, retryOnFailure);
        asyncCall.attempt();
    }

    /**
     * A status of 400 or more gives code -2, and any exception gives -1 with the response status,
     * or 0 if none arrived. Otherwise it returns the handler's result. Example: a 503 gives code
     * -2 and httpStatus 503, and a timeout before any response gives -1, 0 and the exception in
     * error.
     */
    public ApiResult<T> execute2() {
        boolean retryEnabled = retryOnFailure;
        Response response = null;
        ApiResult<T> result;
        try {
            throwIfCancelled();
            request.cacheBody();
            Request httpRequest = buildRequest(request);
            throwIfCancelled();
            response = httpCall.newCall(httpRequest).execute();
            if (response != null) {
                int code = response.code();
                // Checked here too, so an error response is closed without reaching the handler.
                if (isHttpError(code)) {
                    response.close();
                    return new ApiResult<>(-2, code);
                }
            }
            throwIfCancelled();
            // No callback is passed, so processResponse only returns the result.
            result = processResponse(null, response);
        } catch (Exception e) {
            if (response != null) {
                response.close();
            }
            result = new ApiResult<>(-1, response != null ? response.code() : 0, e);
        }
        if (result.code == -1) {
            boolean z = retryOnFailure;
        }
        return result;
    }

    /**
     * sneakyThrow lets the checked ZeusRequestCancelledException escape methods that do not
     * declare it.
     */
    public final void throwIfCancelled() {
        if (canceled) {
            throw sneakyThrow(new ZeusRequestCancelledException());
        }
    }

    public TimedCallback getRetryHook() {
        return this.retryHook;
    }

    /**
     * Sets the URL from getPath, an empty CacheControl, the decoded method with no body, and a
     * header holding the user agent, plus the decoded separator and name when getName is non-null.
     * prepare and start run after these base values, so their header calls replace them. An
     * unparsable path makes HttpUrl.get throw IllegalArgumentException, which attempt reports
     * through onFailure and execute2 turns into code -1.
     */
    public final Request buildRequest(draralin.Snm.sii.Request request) throws IOException {
        HttpUrl url = HttpUrl.get(request.getPath());
        String userAgent = ResourceAppInfo.INSTANCE.getUserAgent(getContext());
        String name = request.getName();
        String header = name != null
                ? userAgent + ByteStrings.decode(new byte[]{}, new byte[]{}) + name : userAgent;
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.cacheControl(new CacheControl.Builder().build());
        builder.method(ByteStrings.decode(new byte[]{}, new byte[]{}), null);
        builder.header(ByteStrings.decode(new byte[]{}, new byte[]{}), header);
        request.prepare(builder);
        request.resolveMediaType();
        request.start(context, builder);
        request.isStarted();
        return builder.build();
    }

    public final void onResponseReceived(Response response) {
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Callback is null on the synchronous path. A status of 400 or more yields code -2, closes the
     * response and sends a ZeusHttpException whose message ends in the status. Otherwise the
     * handler's result gets the real status and goes to onSuccess, even when the handler returned
     * null.
     */
    public ApiResult<T> processResponse(ResultCallback<T> callback, Response response) {
        ApiResult<T> apiResult;
        throwIfCancelled();
        ResponseBody body = response.body();
        if (body != null) {
            body.contentLength();
        }
        throwIfCancelled();
        int code = response.code();
        if (isHttpError(code)) {
            apiResult = new ApiResult<>(-2, code);
            response.close();
            if (callback != null) {
                callback.onError(new ZeusHttpException(ByteStrings.decode(new byte[]{}, new byte[]{}) + code));
            }
        } else {
            throwIfCancelled();
            apiResult = responseHandler.handleResponse(response);
            if (apiResult != null) {
                apiResult.httpStatus = code;
            }
            if (callback != null) {
                callback.onSuccess(apiResult);
            }
        }
        return apiResult;
    }

    /**
     * primaryClient must already be built by the constructor. The ClientConfigurer runs last, so
     * its settings take precedence over those set here.
     */
    public static OkHttpClient createPrimaryCall(draralin.Snm.sii.Request request, ClientConfigurer clientConfigurer) {
        OkHttpClient.Builder builder = primaryClient.newBuilder();
        builder.addInterceptor(request);
        builder.eventListenerFactory(new MetricsEventFactory(true));
        // The fallback resolver is only installed once more than 20 s have passed since the init time.
        if (System.currentTimeMillis() - SdkFacade.getSessionStartTime() > 20000) {
            builder.dns(new DnsFallback());
        }
        if (clientConfigurer != null) {
            clientConfigurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * Same steps as createPrimaryCall, based on fallbackClient, which must already exist.
     */
    public static OkHttpClient createFallbackCall(draralin.Snm.sii.Request request, ClientConfigurer clientConfigurer) {
        OkHttpClient.Builder builder = fallbackClient.newBuilder();
        builder.addInterceptor(request);
        builder.eventListenerFactory(new MetricsEventFactory(true));
        if (System.currentTimeMillis() - SdkFacade.getSessionStartTime() > 20000) {
            builder.dns(new DnsFallback());
        }
        if (clientConfigurer != null) {
            clientConfigurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * The static delegates below take a Call, and RetryCallback passes Call.this.
     */
    public static Request prepareRequest(Call call, draralin.Snm.sii.Request request) throws IOException {
        return call.buildRequest(request);
    }

    public static void ensureNotCanceled(Call call) {
        call.throwIfCancelled();
    }

    public static void notifyResponse(Call call, Response response) {
        call.onResponseReceived(response);
    }

    public static void registerListener(MetricsListener listener) {
        MetricsRegistry.register(listener);
    }

    /**
     * Any status from 400 upward counts as an error: 399 passes, 400 and 500 fail.
     */
    public static boolean isHttpError(int code) {
        return code >= 400;
    }

    public static draralin.Snm.sii.Request getRequest(Call call) {
        return call.request;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}

/*
 * Lazily builds one OkHttpClient that every caller shares, with a three-request dispatcher and a
 * call timeout taken from a CloudController setting. It also runs calls synchronously, matches a
 * response header case-insensitively for gzip detection and checks whether an active network is
 * available.
 */
package app.core.sdk.base.net.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import sdk.cloud.core.control.CloudController;
import app.mobile.core.main.util.ByteStrings;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkClient {

    public final static String NAME = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static OkHttpClient client;
    public static Dispatcher dispatcher;

    /**
     * Timeouts are fixed when the client is first built, so later changes to the setting have no
     * effect on this cached client.
     */
    public static OkHttpClient getClient() {

        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.dispatcher(getDispatcher());
            builder.callTimeout(getTimeout(), TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            builder.followRedirects(true);

            client = builder.build();
        }

        return client;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(ByteStrings.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself available; with no active
        // network the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public static int getTimeout() {
        // Defaults to 15 seconds, and any value below 10 is replaced by 15. Example: a setting of
        // 5 gives 15, while 12 stays 12.
        int timeout = CloudController.getIntSetting(NAME, 15);
        if (timeout < 10) {
            timeout = 15;
        }
        return timeout;
    }

    public static Response execute(OkHttpClient client, Request request) throws java.io.IOException {
        return client.newCall(request).execute();
    }

    public static boolean isGzipEncoded(Response response) {
        String headerValue = response.header(ByteStrings.decode(new byte[]{}, new byte[]{}));

        return headerValue != null && ByteStrings.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(headerValue);
    }

    public static Dispatcher getDispatcher() {

        if (dispatcher == null) {

            // With zero core threads, at most three workers and a SynchronousQueue, the pool keeps
            // nothing waiting; idle threads end after 10 seconds.
            dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 3,
                    10, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), Util.threadFactory(ByteStrings.decode(new byte[]{}, new byte[]{}), false)));
        }

        // These limits are reapplied on every call. execute() runs calls on the caller's thread,
        // so the limits and the pool govern only calls that are enqueued.
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);

        return dispatcher;
    }


}

/*
 * Sends HTTP requests through a shared OkHttp client and turns each outcome into a Result holding
 * an outcome code, an HTTP or transport status and the body bytes. request() builds a RequestTask
 * and runs doRequest on the caller's thread. call() runs the same path as a Callable, then
 * notifies the Callback registered in callbacks under the task's URL. The task's mode picks both
 * how the outgoing body is encoded and how the response body is decoded; modes 4 and 5 send no
 * body at all. getInstance creates the singleton lazily and binds the SdkFacade context that
 * doRequest hands to CommonParams.fill.
 */
package app.core.sdk.base.net.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import shared.params.CommonParams;
import sdk.client.core.SdkFacade;
import sdk.util.io.stream.IoUtils;
import app.mobile.core.main.util.ByteStrings;

import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;

public class ApiClient {

    static {
        // the decoded value is not used
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Content type given to every POST body built in doRequest; it is parsed once, when the class
     * loads.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse(ByteStrings.decode(new byte[]{}, new byte[]{}));
    private static final int MAX_THREADS = 8;

    /**
     * Set by getInstance on first use; getInstance reads it without the lock on the fast path.
     */
    public static ApiClient INSTANCE = null;

    /**
     * Completion listeners keyed by request URL; call() looks up the task's own URL here, so each
     * URL has at most one listener.
     */
    public final HashMap<String, Callback> callbacks = new HashMap<>();
    public Context context;

    public ApiClient() {
        // the pool is created but not kept
        Executors.newFixedThreadPool(MAX_THREADS);
    }

    /**
     * The second null check inside the lock stops two racing first callers from both constructing
     * an instance.
     */
    public static ApiClient getInstance() {
        if (INSTANCE == null) {
            synchronized (ApiClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ApiClient();
                    INSTANCE.context = SdkFacade.getContext();
                }
            }
        }
        return INSTANCE;
    }



    /**
     * Only httpStatus is written; code is left alone, and doRequest later sets it to -2 because no
     * response exists. Subclasses fall into their parent's branch: a ConnectException is a
     * SocketException and yields -14. Any exception type not listed leaves httpStatus at -1.
     */
    public final void mapExceptionToCode(Result result, Exception e) {

        if (e instanceof SocketTimeoutException) {
            result.httpStatus = -10;
        } else if (e instanceof UnknownHostException) {
            result.httpStatus = -11;
        } else if (e instanceof UnknownServiceException) {
            result.httpStatus = -12;
        } else if (e instanceof ProtocolException) {
            result.httpStatus = -13;
        } else if (e instanceof SocketException) {
            result.httpStatus = -14;
        } else if (e instanceof SSLException) {
            result.httpStatus = -15;
        } else if (e instanceof RouteException) {
            result.httpStatus = -16;
        } else if (e instanceof StreamResetException) {
            result.httpStatus = -17;
        }

    }

    /**
     * Runs synchronously on the calling thread. Registered callbacks are not consulted, and
     * exceptions thrown while building the request reach the caller, because only call() catches
     * them.
     */
    public Result request(String url, byte[] data, int mode, ArrayMap<String, String> headers) {
        return new RequestTask(url, data, mode, headers).doRequest();
    }


    public interface Callback {
        void onComplete(Result result);
    }

    /**
     * code is 0 on success, -2 with no response, -3 on an exception, -5 for a non-2xx status and
     * -6 for an empty body. httpStatus holds the HTTP code or a negative transport code.
     */
    public static class Result {
        public int code = -1;
        public byte[] data;
        public int httpStatus = -1;
    }

    /**
     * Non-static, so each task reads the enclosing client's context and callbacks map.
     */
    public class RequestTask implements Callable<Result> {

        public String url;

        public ArrayMap<String, String> headers;
        public byte[] body;
        public int mode;

        public RequestTask(String url, byte[] data, int mode, ArrayMap<String, String> headers) {
            this.url = url;
            this.body = data;
            this.mode = mode;

            // The caller's headers are copied into a new map, so later edits to the caller's map
            // do not reach this task; null leaves headers null.
            if (headers != null)
                this.headers = new ArrayMap<String, String>(headers);
        }

        /**
         * Mode 1 inflates raw deflate data, mode 2 gunzips, and any other mode reads the bytes as
         * they are. A null result reaches doRequest, which turns it into code -6.
         */
        public final byte[] readBody(InputStream s) {

            if (s == null)
                return null;
            switch (mode) {


                case 1:
                    return StreamUtils.readDeflate(s);

                case 2:
                    return StreamUtils.readGzip(s);

                default:
                    return StreamUtils.readAllBytes(s);
            }


        }

        // 1 when the request is sent without a body (modes 4 and 5)
        public final int getBodyFlag(){

            return mode != 4 && mode != 5 ? 0 : 1;
        }


        public final void onResponse(Response response){

        }

        /**
         * Mode 2 packs the payload and mode 1 compresses it and then prefixes its length, both
         * through PayloadCodec; other modes send getData unchanged.
         */
        public final byte[] encodeBody(byte[] data) {

            if (data == null)
                return null;

            PayloadCodec byteProcessor = new PayloadCodec(data);

            switch (mode) {

                case 2:
                    byteProcessor.pack(5, 94);

                    break;

                case 1:
                    byteProcessor.compress();
                    byteProcessor.prependLength();

                    break;
            }

            return byteProcessor.getData();
        }


        @Override
        public Result call() {
            Result result;
            try {
                result = doRequest();
            } catch (Exception e) {
                result = new Result();
                result.code = -3;
            }

            if (!TextUtils.isEmpty(url)) {
                Callback callback = callbacks.get(url);
                if (callback != null) {
                    callback.onComplete(result);
                }
            }

            return result;
        }



        public final Result doRequest() {

            Result result = new Result();
            OkHttpClient client = NetworkClient.getClient();

            Request.Builder builder = new Request.Builder();

            // Common parameters go on before the caller's headers; addHeader appends, so a name
            // already present gets a second value instead of being replaced.
            CommonParams.fill(context, builder);

            if (headers != null) {
                for (int i = 0; i < headers.size(); i++) {
                    builder.addHeader(headers.keyAt(i), headers.valueAt(i));
                }
            }
            Request request;
            // A Request.Builder with no body method set defaults to GET, so modes 4 and 5 send a
            // GET request.
            if(getBodyFlag() == 1){
                builder.url(url);
            }
            else {
                byte[] data = encodeBody(body);
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE, data);
                builder.url(url);
                builder.post(requestBody);
            }

            request = builder.build();

            Response response = null;
            try {
                // On failure response stays null. Example: a timeout sets httpStatus to -10 here,
                // and the check below sets code to -2.
                response = NetworkClient.execute(client, request);
            } catch (Exception e) {
                e.toString();

                mapExceptionToCode(result, e);

            }

            if (response == null) {
                result.code = -2;
                return result;
            }

            onResponse(response);

            int code = response.code();
            // A status of -1 is recorded as httpStatus -2; every other status is stored as
            // returned.
            if (code == -1) {
                result.httpStatus = -2;
            } else {
                result.httpStatus = code;
            }

            // Example: a 304 gives code -5, the body is never read and the response is closed in
            // the else branch.
            if (code < 200 || code >= 300) {
                result.code = -5;
            } else {
                result.code = 0;
            }

            InputStream stream = null;
            if (result.code == 0) {
                try {
                    ResponseBody entity = response.body();
                    InputStream content = entity.byteStream();
                    CountingInputStream countingInputStream = new CountingInputStream(content);

                    // Gzip unwrapping is chosen from a response header and happens before readBody
                    // applies the mode's own decoding.
                    if (NetworkClient.isGzipEncoded(response)) {
                        stream = new GZIPInputStream(countingInputStream);
                    } else {
                        stream = countingInputStream;
                    }
                    result.data = readBody(stream);

                    // A 2xx response with no body, such as 204, ends as code -6 rather than
                    // success.
                    if (result.data == null || result.data.length <= 0) {
                        result.code = -6;
                    } else {
                        result.code = 0;
                    }

                    response.close();
                } catch (Exception e) {
                    // For example, GZIPInputStream throws while reading a malformed header;
                    // response.close above is skipped, and the finally block closes the stream.
                    result.code = -3;
                } finally {
                    IoUtils.closeQuietly(stream);
                }
            } else {
                response.close();
            }

            return result;

        }

    }

}

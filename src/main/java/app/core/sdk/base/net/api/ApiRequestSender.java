/*
 * Builds a JSON request body, signs it, posts it through ApiClient and turns the JSON reply into a
 * caller-chosen result or a DataException. send stores an optional object from the static
 * paramsSupplier under a decoded key, lets the caller's parameterBuilder fill in the rest, and
 * hashes the UTF-8 body with DigestUtil. It then asks the static hashSigner for a header value and
 * appends the digest to the endpoint URL. Each hook takes effect only if it is set before send
 * runs, and a null hook skips its step.
 */
package app.core.sdk.base.net.api;

import android.util.ArrayMap;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.mobile.core.main.util.ByteStrings;
import trade.intelligence.scanning.matrix.payment.net.DataException;

public final class ApiRequestSender {

    /**
     * Supplies a shared JSON object for each request body; a null supplier or a null return leaves
     * it out.
     */
    public static Function0<? extends JSONObject> paramsSupplier;

    /**
     * Turns a decoded prefix plus the body digest into a header value; a null result adds no
     * header.
     */
    public static Function1<? super String, String> hashSigner;

    public static final boolean debug;

    public static final String TAG;

    static {
        debug = false;
        TAG = ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        new HashMap<>();
    }

    public static final <T> T send(
            String endpoint, Function1<? super JSONObject, Unit> parameterBuilder,
            Function1<Object, ? extends T> resultParser) {
        try {
            JSONObject jsonData = new JSONObject();

            // Read once into a local so the null check and the call use the same supplier even if
            // the field is reassigned meanwhile.
            Function0<? extends JSONObject> sS = paramsSupplier;
            JSONObject json;
            if (sS != null && (json = sS.invoke()) != null) {
                if (isDebug()) {
                    Log.i(TAG, Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), json));
                }
                jsonData.put(ByteStrings.decode(new byte[]{}, new byte[]{}), json);
            }

            // The builder runs after the supplied object is stored, so it can overwrite that key
            // with its own put.
            parameterBuilder.invoke(jsonData);
            if (debug) {
                Log.i(TAG, Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), jsonData));
            }

            String payload = jsonData.toString();
            byte[] data = payload.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(data, ByteStrings.decode(new byte[]{}, new byte[]{}));
            // Digest of the exact body text that is sent below, so the URL, the signature and the
            // body all come from one string.
            String digest = DigestUtil.digest(data);

            ArrayMap<String, String> requestHeader = new ArrayMap<>();
            Function1<? super String, String> signer = hashSigner;
            if (signer != null) {
                String sign = signer.invoke(Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), digest));
                if (sign != null) {
                    if (isDebug()) {
                        Log.i(TAG, Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), sign));
                    }

                    requestHeader.put(ByteStrings.decode(new byte[]{}, new byte[]{}), sign);
                }
            }

            // The digest is appended to the endpoint after a decoded separator.
            String requestUrl = endpoint + ByteStrings.decode(new byte[]{}, new byte[]{}) + digest;
            if (debug) {
                Log.i(TAG, Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), requestUrl));
            }
            ApiClient.Result httpResp;
            try {
                long start = System.currentTimeMillis();
                ApiClient client = ApiClient.getInstance();
                byte[] payloadBuff = payload.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(payloadBuff, ByteStrings.decode(new byte[]{}, new byte[]{}));
                // A null result becomes DataException -996, and an IllegalArgumentException from
                // the client becomes -998 carrying its message.
                httpResp = client.request(requestUrl, payloadBuff, 1, requestHeader);
                if (httpResp != null) {
                    if (debug) {
                        Log.d(TAG, Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), Long.valueOf(System.currentTimeMillis() - start)));
                    }
                } else {
                    throw new DataException(-996, ByteStrings.decode(new byte[]{}, new byte[]{}));
                }
            } catch (IllegalArgumentException e) {
                throw new DataException(-998, Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), e.getMessage()));
            }
            if (debug) {
                Log.i(TAG, Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), Integer.valueOf(httpResp.httpStatus)));
            }
            // Any status other than 200 fails with -993, with the status as the message, before
            // the body is read.
            if (httpResp.httpStatus != 200) {
                throw new DataException(-993, String.valueOf(httpResp.httpStatus));
            }
            String httpResponseText;
            try {
                // keeps the encoding catch below reachable
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                if (debug) {
                    byte[] body = httpResp.data;
                    Log.e(TAG, Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), body != null ? body.toString() : null));
                }
                // A missing body maps to -997; decoding with the fixed UTF-8 charset does not
                // throw here.
                byte[] responseBody = httpResp.data;
                if (responseBody != null) {
                    httpResponseText = new String(responseBody, Charsets.UTF_8);
                } else {
                    httpResponseText = null;
                }

                if (httpResponseText == null) {
                    throw new DataException(-997, ByteStrings.decode(new byte[]{}, new byte[]{}));
                }
            } catch (UnsupportedEncodingException e) {
                throw new DataException(-995, ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
            try {
                // The reply is a JSON envelope with an int code, where 1 means success, and a
                // decoded extra string; a parse failure maps to -995, the same code as the
                // encoding branch.
                JSONObject response = new JSONObject(httpResponseText);
                int code = response.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}));
                String extraValue = response.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
                if (debug) {
                    Log.i(TAG, ByteStrings.decode(new byte[]{}, new byte[]{}) + code + ByteStrings.decode(new byte[]{}, new byte[]{}) + extraValue + ByteStrings.decode(new byte[]{}, new byte[]{}) + httpResponseText + "]");
                }
                if (code != 1) {
                    // Code 44007 posts true on the shared BooleanCallback before failing, so
                    // LiveData observers see it; the exception still carries the server code and a
                    // message from another decoded key.
                    if (code == 44007) {
                        BooleanCallback.INSTANCE.postValue(Boolean.TRUE);
                    }
                    throw new DataException(code, response.optString(ByteStrings.decode(new byte[]{}, new byte[]{})));
                }
                // If the payload is a JSONObject, the extra value is copied into it before
                // resultParser sees it; a missing payload or a null parse result fails with -994.
                Object responseData = response.opt(ByteStrings.decode(new byte[]{}, new byte[]{}));
                if (responseData != null) {
                    if (responseData instanceof JSONObject) {
                        ((JSONObject) responseData).put(ByteStrings.decode(new byte[]{}, new byte[]{}), extraValue);
                    }
                    Object result = resultParser.invoke(responseData);
                    if (result != null) {
                        return (T) result;
                    }
                    throw new DataException(-994, ByteStrings.decode(new byte[]{}, new byte[]{}));
                }
                throw new DataException(-994, ByteStrings.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                throw new DataException(-995, ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked ones and DataException included, leaves send unchanged
            // through sneakyThrow, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public static final void setParamsSupplier(Function0<? extends JSONObject> p0) {
        paramsSupplier = p0;
    }

    public static final boolean isDebug() {
        return debug;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}

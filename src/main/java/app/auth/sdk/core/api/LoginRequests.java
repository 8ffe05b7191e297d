/*
 * Builds the request bodies for the account server's login flow, and the two endpoint addresses
 * they are posted to. Each builder starts a parameter set with an action name and adds that
 * action's values. It then hands the set to body, which adds the common parameters and serializes
 * everything as one JSON object. Numbers are sent as decimal text, and booleans as "1" or "0".
 */
package app.auth.sdk.core.api;

import android.content.Context;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import fenbetro.fun.xm.R;
import request.ParamBuilder;
import sdk.client.core.account.util.RequestParams;

/**
 * The account server's address (the setting account_server_url) and the bodies of its requests: one JSON object
 * that names the action, carries the action's values and the common parameters (RequestParams.fillParams).
 */
public final class LoginRequests {

    /**
     * Content type of every body built here; stating the charset tells the server to decode the
     * JSON text as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private LoginRequests() {
    }

    /**
     * The configured server address with /login appended verbatim; a setting ending in a slash,
     * such as x/, yields x//login.
     */
    public static String getHostPrefix(Context context) {
        return context.getString(R.string.account_server_url) + "/login";
    }

    public static String getInitHostPrefix(Context context) {
        return context.getString(R.string.account_server_url) + "/init";
    }

    public static RequestBody buildUserRequest(Context context, String deviceType, String token) {
        return body(context, params("user").put("deviceType", deviceType).put("token", token));
    }

    /**
     * The int type is sent as its decimal text, so type 3 goes out as "3".
     */
    public static RequestBody buildSessionRequest(Context context, String token, int type) {
        return body(context, params("session").put("token", token).put("type", String.valueOf(type)));
    }

    public static RequestBody buildDeviceRequest(Context context, String model, String brand) {
        return body(context, params("device").put("model", model).put("brand", brand));
    }

    public static RequestBody buildVerifyRequest(Context context, String verifyToken, String brand) {
        return body(context, params("verify").put("verifyToken", verifyToken).put("brand", brand));
    }

    public static RequestBody buildCheckRequest(Context context, String token) {
        return body(context, params("check").put("token", token));
    }

    public static RequestBody buildReportRequest(Context context, int type, String deviceType, String token,
                                                 String backToken) {
        return body(context, params("report").put("type", String.valueOf(type)).put("deviceType", deviceType)
                .put("token", token).put("backToken", backToken));
    }

    public static RequestBody buildTokenRequest(Context context, int type, String deviceType, String token,
                                                String secret, boolean npLogin) {
        // npLogin is sent under the key np, as "1" when true and "0" when false.
        return body(context, params("token").put("type", String.valueOf(type)).put("deviceType", deviceType)
                .put("token", token).put("secret", secret).put("np", npLogin ? "1" : "0"));
    }

    public static RequestBody buildRefreshRequest(Context context, int type, String deviceType, boolean storeType,
                                                  String token) {
        return body(context, params("refresh").put("type", String.valueOf(type)).put("deviceType", deviceType)
                .put("storeType", storeType ? "1" : "0").put("token", token));
    }

    /**
     * The init body carries only the action and the common parameters.
     */
    public static RequestBody buildInitRequest(Context context) {
        return body(context, params("init"));
    }

    private static ParamBuilder.Params params(String action) {
        return new ParamBuilder.Params().put("action", action);
    }

    /**
     * Common parameters are added to the same Params object after the action's own values and
     * before serialization, so they end up in the one JSON object.
     */
    private static RequestBody body(Context context, ParamBuilder.Params params) {
        RequestParams.fillParams(context, params);
        return RequestBody.create(JSON, params.toJson().toString());
    }
}

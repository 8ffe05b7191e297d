/*
 * Builds and fires the login-related network requests of an account SDK. Most send methods first
 * check one required argument; if it is empty they report error code -4113 to the listener and
 * return without building anything. Otherwise each asks RequestFactory for a fresh RequestBuilder,
 * sets the host prefix from LoginRequests and code 17, and attaches a request body from the
 * matching LoginRequests builder, the caller's listener and a parser. It then adds interceptors
 * and calls execute. The only shared state is the Context, which every body builder, parser and
 * interceptor receives. Whether LoginInterceptor is added usually depends on comparing a token
 * argument with a string from ByteStrings.fromBytes.
 */
package app.auth.sdk.core.login.ticket;

import android.content.Context;
import android.text.TextUtils;
import draralin.nteiit.tteeist.account.AccountSdk;
import sdk.account.core.net.RequestFactory;
import sdk.accountkit.core.net.request.LoginListener;
import sdk.account.core.net.api.RequestBuilder;
import sdk.account.core.auth.model.AccountInfo;
import app.auth.sdk.core.api.CacheInterceptor;
import app.auth.sdk.core.api.InitParser;
import sdk.platform.client.account.login.LoginInterceptor;
import sdk.platform.client.account.login.LoginParser;
import app.auth.sdk.core.api.LoginRequests;
import app.auth.sdk.core.api.ResponseInterceptor;
import app.auth.sdk.core.api.parser.DefaultParser;
import app.mobile.core.main.util.ByteStrings;

public class LoginClient {
    /**
     * Public and only set by the constructor, so a caller can swap it between calls; each request
     * built afterwards uses whatever value it holds then.
     */
    public Context context;

    public LoginClient(Context context) {
        this.context = context;
    }

    /**
     * deviceType is required and stoken optional; the parser is created with type 14, and
     * LoginInterceptor is attached only when a token was supplied.
     */
    public void sendUserRequest(String deviceType, String stoken,
            LoginListener<AccountInfo> Listener) {
        // Null or empty input is rejected here, so no builder is created; with a null listener the
        // call just returns silently.
        if (TextUtils.isEmpty(deviceType)) {
            if (Listener != null) {
                Listener.onError(-4113,ByteStrings.fromBytes(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(stoken)) {
            // A missing token is normalised to the same ByteStrings value used in the next
            // comparison, so null or empty stoken always gives hasToken false.
            stoken = ByteStrings.fromBytes(new byte[]{}, new byte[]{});
        }
        boolean hasToken = !ByteStrings.fromBytes(new byte[]{}, new byte[]{}).equals(stoken);
         RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setUrl(LoginRequests.getHostPrefix(context));
        builder.setCode(17);
        builder.setResultObject(LoginRequests.buildUserRequest(context, deviceType,
                stoken));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context,
                14));
        builder.addTransformer(new CacheInterceptor(context));
        if(hasToken) {
            builder.addTransformer(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * The token is mandatory here, so LoginInterceptor is always attached; the caller's type goes
     * both into the request body and into LoginParser.
     */
    public void sendSessionRequest(String stoken, int type,
            LoginListener<AccountInfo> Listener) {
        if (TextUtils.isEmpty(stoken)) {
            if (Listener != null) {
                Listener.onError(-4113,ByteStrings.fromBytes(new byte[]{}, new byte[]{}));
            }
            return;
        }
         RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setUrl(LoginRequests.getHostPrefix(context));
        builder.setCode(17);
        builder.setResultObject(LoginRequests.buildSessionRequest(context, stoken, type));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, type));
        builder.addTransformer(new CacheInterceptor(context));
        builder.addTransformer(new LoginInterceptor(context));
        builder.build().execute();
    }

    /**
     * model is required and brand optional; brand, not a token, decides whether LoginInterceptor
     * is attached, and the parser uses type 15.
     */
    public void sendDeviceRequest(String model, String brand,
                                LoginListener<AccountInfo> Listener) {
        if (TextUtils.isEmpty(model)) {
            if (Listener != null) {
                Listener.onError(-4113,ByteStrings.fromBytes(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(brand)) {
            brand = ByteStrings.fromBytes(new byte[]{}, new byte[]{});
        }
        boolean useToken = !ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(brand);
         RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setUrl(LoginRequests.getHostPrefix(context));
        builder.setCode(17);
        builder.setResultObject(LoginRequests.buildDeviceRequest(context, model,
                                                         brand));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, 15));
        builder.addTransformer(new CacheInterceptor(context));
        if (useToken) {
            builder.addTransformer(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Same shape as sendDeviceRequest, with veriToken required and the parser created with type 3.
     */
    public void sendVerifyRequest(String veriToken, String brand,
                                LoginListener<AccountInfo> Listener) {
        if (TextUtils.isEmpty(veriToken)) {
            if (Listener != null) {
                Listener.onError(-4113,ByteStrings.fromBytes(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(brand)) {
            brand = ByteStrings.fromBytes(new byte[]{}, new byte[]{});
        }
        boolean useToken = !ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(brand);
         RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setUrl(LoginRequests.getHostPrefix(context));
        builder.setCode(17);
        builder.setResultObject(LoginRequests.buildVerifyRequest(context, veriToken,
                                                         brand));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, 3));
        builder.addTransformer(new CacheInterceptor(context));
        if (useToken) {
            builder.addTransformer(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * No argument check and no CacheInterceptor. stoken is passed through unchanged, and because
     * String.equals(null) is false, a null stoken makes the condition true and attaches
     * LoginInterceptor.
     */
    public void sendCheckRequest(String stoken,
                                LoginListener<AccountInfo> Listener) {
        System.currentTimeMillis();
         RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setUrl(LoginRequests.getHostPrefix(context));
        builder.setCode(17);
        builder.setResultObject(LoginRequests.buildCheckRequest(context, stoken));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, 11));
        if (!ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(stoken)) {
            builder.addTransformer(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Uses DefaultParser instead of LoginParser and adds no CacheInterceptor. Note that
     * buildReportRequest takes type before deviceType, unlike this method's parameter order.
     */
    public void sendReportRequest(String deviceType, int type, String stoken,
                                  String backToken, LoginListener<AccountInfo> Listener) {
        RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setUrl(LoginRequests.getHostPrefix(context));
        builder.setCode(17);
        builder.setResultObject(LoginRequests.buildReportRequest(context, type, deviceType, stoken,
                                       backToken));
        builder.setListener(Listener);
        builder.setFetcher(new DefaultParser(context));
        if (!ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(stoken)) {
            builder.addTransformer(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendLoginRequest(String deviceType, int type, String stoken,
                                String secret, LoginListener<AccountInfo> Listener) {
        // Read once so the request body and the parser choice below always agree on the same flag
        // value.
        boolean isNpLogin = AccountSdk.isEnabled();
        RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setUrl(LoginRequests.getHostPrefix(context));
        builder.setCode(17);
        builder.setResultObject(LoginRequests.buildTokenRequest(context, type, deviceType, stoken,
                        secret, isNpLogin));
        builder.setListener(Listener);
        // With the flag set, LoginParser gets the caller's type; otherwise DefaultParser handles
        // the response.
        builder.setFetcher(isNpLogin ? new LoginParser(context, type) :
                            new DefaultParser(context));
        if (!ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(stoken)) {
            builder.addTransformer(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * storeType and type are both passed to buildRefreshRequest; type also selects the LoginParser
     * variant.
     */
    public void sendRefreshRequest(String deviceType, boolean storeType, int type,
                 String stoken, LoginListener<AccountInfo> Listener) {
        RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setUrl(LoginRequests.getHostPrefix(context));
        builder.setCode(17);
        builder.setResultObject(LoginRequests.buildRefreshRequest(context, type, deviceType, storeType, stoken));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, type));
        builder.addTransformer(new CacheInterceptor(context));
        if (!ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(stoken)) {
            builder.addTransformer(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Takes no token and does no checks. It targets the init host prefix, parses with InitParser
     * and adds ResponseInterceptor instead of LoginInterceptor.
     */
    public void sendInitRequest(LoginListener<AccountInfo> listener) {
        RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setUrl(LoginRequests.getInitHostPrefix(context));
        builder.setCode(17);
        builder.setResultObject(LoginRequests.buildInitRequest(context));
        builder.setListener(listener);
        builder.setFetcher(new InitParser(context));
        builder.addTransformer(new CacheInterceptor(context));
        builder.addTransformer(new ResponseInterceptor(context));
        builder.build().execute();
    }
}

package app.auth.sdk.core.login.ticket;

import android.content.Context;
import android.text.TextUtils;
import app.auth.sdk.core.LoginConfig;
import sdk.account.core.net.RequestFactory;
import sdk.accountkit.core.net.request.LoginListener;
import app.auth.sdk.net.request.RequestBuilder;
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
    public Context context;

    public LoginClient(Context context) {
        this.context = context;
    }

    public void sendUserRequest(String deviceType, String stoken,
            LoginListener<AccountInfo> Listener) {
        if (TextUtils.isEmpty(deviceType)) {
            if (Listener != null) {
                Listener.onError(-4113,ByteStrings.fromBytes(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(stoken)) {
            stoken = ByteStrings.fromBytes(new byte[]{}, new byte[]{});
        }
        boolean hasToken = !ByteStrings.fromBytes(new byte[]{}, new byte[]{}).equals(stoken);
         RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setHost(LoginRequests.getHostPrefix(context));
        builder.setMethod(17);
        builder.setBody(LoginRequests.buildUserRequest(context, deviceType,
                stoken));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context,
                14));
        builder.addInterceptor(new CacheInterceptor(context));
        if(hasToken) {
            builder.addInterceptor(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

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
        builder.setHost(LoginRequests.getHostPrefix(context));
        builder.setMethod(17);
        builder.setBody(LoginRequests.buildSessionRequest(context, stoken, type));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, type));
        builder.addInterceptor(new CacheInterceptor(context));
        builder.addInterceptor(new LoginInterceptor(context));
        builder.build().execute();
    }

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
        builder.setHost(LoginRequests.getHostPrefix(context));
        builder.setMethod(17);
        builder.setBody(LoginRequests.buildDeviceRequest(context, model,
                                                         brand));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, 15));
        builder.addInterceptor(new CacheInterceptor(context));
        if (useToken) {
            builder.addInterceptor(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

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
        builder.setHost(LoginRequests.getHostPrefix(context));
        builder.setMethod(17);
        builder.setBody(LoginRequests.buildVerifyRequest(context, veriToken,
                                                         brand));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, 3));
        builder.addInterceptor(new CacheInterceptor(context));
        if (useToken) {
            builder.addInterceptor(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendCheckRequest(String stoken,
                                LoginListener<AccountInfo> Listener) {
        System.currentTimeMillis();
         RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setHost(LoginRequests.getHostPrefix(context));
        builder.setMethod(17);
        builder.setBody(LoginRequests.buildCheckRequest(context, stoken));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, 11));
        if (!ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(stoken)) {
            builder.addInterceptor(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendReportRequest(String deviceType, int type, String stoken,
                                  String backToken, LoginListener<AccountInfo> Listener) {
        RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setHost(LoginRequests.getHostPrefix(context));
        builder.setMethod(17);
        builder.setBody(LoginRequests.buildReportRequest(context, type, deviceType, stoken,
                                       backToken));
        builder.setListener(Listener);
        builder.setFetcher(new DefaultParser(context));
        if (!ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(stoken)) {
            builder.addInterceptor(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendLoginRequest(String deviceType, int type, String stoken,
                                String secret, LoginListener<AccountInfo> Listener) {
        boolean isNpLogin = LoginConfig.getTransformer().isEnabled();
        RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setHost(LoginRequests.getHostPrefix(context));
        builder.setMethod(17);
        builder.setBody(LoginRequests.buildTokenRequest(context, type, deviceType, stoken,
                        secret, isNpLogin));
        builder.setListener(Listener);
        builder.setFetcher(isNpLogin ? new LoginParser(context, type) :
                            new DefaultParser(context));
        if (!ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(stoken)) {
            builder.addInterceptor(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendRefreshRequest(String deviceType, boolean storeType, int type,
                 String stoken, LoginListener<AccountInfo> Listener) {
        RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setHost(LoginRequests.getHostPrefix(context));
        builder.setMethod(17);
        builder.setBody(LoginRequests.buildRefreshRequest(context, type, deviceType, storeType, stoken));
        builder.setListener(Listener);
        builder.setFetcher(new LoginParser(context, type));
        builder.addInterceptor(new CacheInterceptor(context));
        if (!ByteStrings.fromBytes(new byte[]{},new byte[]{}).equals(stoken)) {
            builder.addInterceptor(new LoginInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendInitRequest(LoginListener<AccountInfo> listener) {
        RequestBuilder builder = RequestFactory
                .getInstance(context).newBuilder();
        builder.setHost(LoginRequests.getInitHostPrefix(context));
        builder.setMethod(17);
        builder.setBody(LoginRequests.buildInitRequest(context));
        builder.setListener(listener);
        builder.setFetcher(new InitParser(context));
        builder.addInterceptor(new CacheInterceptor(context));
        builder.addInterceptor(new ResponseInterceptor(context));
        builder.build().execute();
    }
}

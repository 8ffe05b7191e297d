package sdk.account.core.net;

import android.content.Context;

import sdk.account.core.net.api.Request;

/**
 * 请求工厂类
 */
public class RequestFactory {
    public static <T> Request create(Context context) {
        return new NetRequest(context);
    }
}

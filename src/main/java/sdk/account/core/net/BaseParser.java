/*
 * Turns a response body into a typed result. The body is parsed as a JSON object, and a status
 * field and message are read from it. Only a missing or zero status goes on to the subclass's
 * parseBody; any other status is passed to the SDK error handler, if one is set, and thrown as a
 * NetException. parseBody gets the raw body string again, and can use the json, statusCode and
 * message fields that fetch fills first.
 */
package sdk.account.core.net;

import android.content.Context;

import app.mobile.core.main.util.ByteStrings;
import draralin.nteiit.tteeist.account.AccountSdk;
import sdk.accountkit.core.net.request.Fetcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.net.NetException;

/**
 * 解析器基类
 */

public abstract class BaseParser<T> implements Fetcher<T> {

    public Context appContext;
    public int statusCode;
    public String message;
    public JSONObject json;

    public BaseParser(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public abstract T parseBody(String body) throws NetException;

    @Override
    public T fetch(boolean objectStream, String body) throws NetException {
        if (body == null || body.isEmpty()) {
            throw new NetException(-4115, ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        T data = null;
        try {
            this.json = new JSONObject(body);
            // optInt returns -4112 when the field is absent or not a number, so -4112 means "no
            // status" and is handled like 0 below.
            statusCode = json.optInt(ByteStrings.decode(new byte[]{}, new byte[]{}), -4112);
            message = json.optString(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (statusCode == -4112 || statusCode == 0) {
                data = parseBody(body);
            } else {
                if (AccountSdk.getErrorHandler() != null) {
                    AccountSdk.getErrorHandler().onEvent(appContext, statusCode, message);
                }
                throw new NetException(statusCode, message);
            }
        } catch (JSONException e) {
            // Malformed JSON gets the same code as an empty body, -4115, but with an empty
            // message.
            throw new NetException(-4115, "");
        }

        return data;
    }

}

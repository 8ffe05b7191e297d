package app.auth.sdk.core.api.parser;

import android.content.Context;

import org.json.JSONObject;
import org.n.account.net.NetException;

import sdk.account.core.auth.model.AccountInfo;
import sdk.account.core.net.BaseParser;

/**
 * Reads the account that the account server answers with: the object under "data" (or the answer itself), one
 * value for each field of AccountInfo under the field's name.
 */
public class DefaultParser extends BaseParser<AccountInfo> {

    public DefaultParser(Context context) {
        super(context);
    }

    @Override
    public AccountInfo parseBody(String body) throws NetException {
        // json is the answer as BaseParser already parsed it; the body string is not read again
        // here.
        JSONObject data = json.optJSONObject("data");
        // An answer without a "data" object is read as the account itself.
        if (data == null) {
            data = json;
        }
        AccountInfo info = new AccountInfo();
        // A missing text field stays null; a missing number reads as 0.
        info.key = data.optString("key", null);
        info.category = data.optString("category", null);
        info.sessionKey = data.optString("sessionKey", null);
        info.nonce = data.optString("nonce", null);
        info.contentType = data.optString("contentType", null);
        info.token = data.optString("token", null);
        info.payload = data.optString("payload", null);
        info.priority = data.optInt("priority");
        info.kind = data.optInt("kind");
        info.status = data.optInt("status");
        info.remoteId = data.optString("remoteId", null);
        return info;
    }
}

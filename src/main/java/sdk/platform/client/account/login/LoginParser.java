package sdk.platform.client.account.login;

import android.content.Context;

import org.n.account.net.NetException;

import app.auth.sdk.core.api.parser.DefaultParser;
import sdk.account.core.auth.model.AccountInfo;

/**
 * Reads a login answer: the account, which must have a key; its status is the login type unless the server
 * names one (status 11 marks an account from the automatic login that RequestParams.needsRefresh renews).
 */
public class LoginParser extends DefaultParser {

    public final int loginType;

    public LoginParser(Context context, int loginType) {
        super(context);
        this.loginType = loginType;
    }

    @Override
    public AccountInfo parseBody(String body) throws NetException {
        AccountInfo info = super.parseBody(body);
        // A null or empty key fails with -4115, so callers never get an account without a key.
        if (info.key == null || info.key.isEmpty()) {
            throw new NetException(-4115, "no account in the answer");
        }
        // Status 0 means the server named none. The login type this parser was made with is used
        // instead.
        if (info.status == 0) {
            info.status = loginType;
        }
        return info;
    }
}

package app.auth.sdk.core.api;

import android.content.Context;

import org.n.account.net.NetException;

import app.auth.sdk.core.api.parser.DefaultParser;
import sdk.account.core.auth.model.AccountInfo;

/**
 * Reads the init answer: the remote id that the server keeps for this install.
 */
public class InitParser extends DefaultParser {

    public InitParser(Context context) {
        super(context);
    }

    @Override
    public AccountInfo parseBody(String body) throws NetException {
        AccountInfo info = super.parseBody(body);
        // An answer without remoteId fails with code -4115 instead of giving an account that lacks
        // it.
        if (info.remoteId == null) {
            throw new NetException(-4115, "no remote id");
        }
        return info;
    }
}

/*
 * Builds an AccountInfo from the shared AccountState rather than from the response body; the
 * string s is never read. The session key comes from the state's value map, and the nonce is
 * copied only when non-empty. The content type comes from the account name and falls back to the
 * stored account's value when that name is null.
 */
package sdk.account.core.auth.state.parser;

import android.content.Context;
import android.text.TextUtils;

import sdk.account.core.net.ResponseParser;
import sdk.account.core.auth.store.AccountLookup;
import sdk.account.core.auth.model.AccountInfo;
import sdk.account.core.auth.state.AccountState;

import java.util.Map;

import app.mobile.core.main.util.ByteStrings;

public class AccountParser extends ResponseParser<AccountInfo> {

    public AccountParser(Context context) {
        super(context);
    }

    @Override
    public AccountInfo parseBody(String s) {
        AccountInfo account = new AccountInfo();
        Map<String, String> values = AccountState.getInstance().getValues();
        // A null map leaves sessionKey unset on the new account.
        if (values != null) {
            String key = ByteStrings.decode(new byte[]{}, new byte[]{});
            account.sessionKey = values.get(key);
        }
        String nonce = AccountState.getInstance().getNonce();
        String contentType = AccountState.getInstance().getAccountName();
        if (!TextUtils.isEmpty(nonce)) {
            account.nonce = nonce;
        }
        if (contentType == null) {
            // Fall back to the stored account's value
            AccountInfo info = AccountLookup.find(contextHolder);
            if (info != null && info.contentType != null) {
                contentType = info.contentType;
            }
        }
        // An empty account name is kept as it is, because only null triggers the fallback; if both
        // sources are null, contentType stays null.
        account.contentType = contentType;
        return account;
    }
}

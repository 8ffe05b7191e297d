package sdk.client.core.account.util;

import android.content.Context;
import android.text.TextUtils;

import sdk.account.core.auth.model.AccountInfo;
import sdk.auth.core.account.helper.AccountHelper;

public class ContentHelper {
    public static String extractToken(AccountInfo accountInfo) {
        if (accountInfo == null || accountInfo.priority != 1) {
            return null;
        }
        return accountInfo.contentType;
    }

    public static boolean isPendingPayload(AccountInfo accountInfo) {
        if (accountInfo == null || accountInfo.kind != 4) {
            return false;
        }
        return !TextUtils.isEmpty(accountInfo.token);
    }

    public static String extractSecret(AccountInfo accountInfo) {
        if (accountInfo == null || accountInfo.priority != 1) {
            return null;
        }
        return accountInfo.token;
    }

    public static String extractPayload(AccountInfo accountInfo) {
        if (accountInfo == null || accountInfo.priority != 1) {
            return null;
        }
        return accountInfo.payload;
    }

    public static String loadToken(Context context) {
        return extractToken(AccountHelper.getAccount(context));
    }
}

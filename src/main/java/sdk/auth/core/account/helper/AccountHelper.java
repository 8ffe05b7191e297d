package sdk.auth.core.account.helper;

import android.content.Context;
import android.database.Cursor;

import sdk.account.core.auth.login.LoginAction;
import sdk.auth.core.account.login.LoginCallback;
import sdk.auth.core.account.login.request.AccountRequest;
import sdk.auth.core.account.model.AccountRecord;
import sdk.auth.core.account.util.AccountUtils;

import sdk.accountkit.core.net.request.LoginListener;

import app.mobile.core.main.util.ByteStrings;

import org.n.account.core.data.DbProvider;
import org.n.account.core.exception.NotAllowLoginException;

public class AccountHelper {

    public static AccountRecord getAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(
                DbProvider.getAccountUri(context), null, ByteStrings.decode(new byte[]{}, new byte[]{}),
                null, null);
        AccountRecord account = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    account = AccountRecord.fromCursor(cursor);
                }
            } catch (Exception ignored) {
            } finally {
                AccountUtils.closeQuietly(cursor);
            }
        }
        return account;
    }

    // The result is cached in DbProvider; a failed lookup leaves the cache empty
    public static boolean isLoggedIn(Context context) {
        if (DbProvider.hasAccount == null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        DbProvider.getAccountUri(context), null, ByteStrings.decode(new byte[]{}, new byte[]{}),
                        null, null);
                DbProvider.hasAccount = cursor != null && cursor.moveToFirst() ? true : false;
            } catch (Exception e) {
                DbProvider.hasAccount = null;
            } finally {
                AccountUtils.closeQuietly(cursor);
            }
        }
        return DbProvider.hasAccount != null ? DbProvider.hasAccount : false;
    }

    public static void loginIfAbsent(Context context, LoginCallback callback) {
        if (!AccountUtils.containsErrorCode(11)) {
            return;
        }
        AccountRecord account = getAccount(context);
        if (account != null) {
            return;
        }
        try {
            LoginAction.Factory.create(context, 11).run(callback);
        } catch (NotAllowLoginException e) {
            e.printStackTrace();
        }
    }

    public static void checkRemoteId(final Context context, final LoginListener<AccountRecord> listener) {
        AccountRecord account = getAccount(context);
        if (account != null && account.remoteId == null) {
            new AccountRequest(context).sendInitRequest(new LoginListener<AccountRecord>() {

                @Override
                public void onStart() {
                    if (listener != null) {
                        listener.onStart();
                    }
                }

                @Override
                public void onSuccess(AccountRecord model) {
                    model.update2(context);
                    if (listener != null) {
                        listener.onSuccess(model);
                    }
                }

                @Override
                public void onError(int code, String errMsg) {
                    if (listener != null) {
                        listener.onError(code, errMsg);
                    }
                }

                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            });
        }
    }

}

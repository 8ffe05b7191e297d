/*
 * Reads the stored account through a content-provider query on DbProvider's account URI and turns
 * the first row into an AccountInfo. isLoggedIn answers the same question but keeps the answer in
 * the static DbProvider.hasAccount, which it shares with any other code that uses that field.
 * loginIfAbsent and checkRemoteId both start from getAccount. loginIfAbsent starts a login only
 * when no account is stored. checkRemoteId asks LoginClient for an init request only when the
 * stored account lacks a remoteId, then relays each callback to the caller.
 */
package sdk.auth.core.account.helper;

import android.content.Context;
import android.database.Cursor;

import sdk.account.core.auth.login.LoginAction;
import sdk.account.core.auth.login.LoginCallback;
import app.auth.sdk.core.login.ticket.LoginClient;
import sdk.account.core.auth.model.AccountInfo;
import sdk.client.core.account.util.RequestParams;

import sdk.accountkit.core.net.request.LoginListener;

import app.mobile.core.main.util.ByteStrings;

import org.n.account.core.data.DbProvider;
import org.n.account.core.exception.NotAllowLoginException;

public class AccountHelper {

    /**
     * Returns null when there is no cursor, when there are no rows, or when AccountInfo.fromCursor
     * throws, since that exception is swallowed.
     */
    public static AccountInfo getAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(
                DbProvider.getAccountUri(context), null, ByteStrings.decode(new byte[]{}, new byte[]{}),
                null, null);
        AccountInfo account = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    account = AccountInfo.fromCursor(cursor);
                }
            } catch (Exception ignored) {
            } finally {
                RequestParams.closeQuietly(cursor);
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
                // A null cursor or an empty result is cached as false, so later calls skip the
                // query until DbProvider.hasAccount is set back to null.
                DbProvider.hasAccount = cursor != null && cursor.moveToFirst() ? true : false;
            } catch (Exception e) {
                DbProvider.hasAccount = null;
            } finally {
                RequestParams.closeQuietly(cursor);
            }
        }
        // Unboxing is guarded, so a null cache after a failed query reads as false here and the
        // next call queries again.
        return DbProvider.hasAccount != null ? DbProvider.hasAccount : false;
    }

    public static void loginIfAbsent(Context context, LoginCallback callback) {
        // Returns without any login attempt unless RequestParams.containsErrorCode(11) is true;
        // the same 11 is passed to the login factory below.
        if (!RequestParams.containsErrorCode(11)) {
            return;
        }
        AccountInfo account = getAccount(context);
        if (account != null) {
            return;
        }
        try {
            LoginAction.Factory.createWithContext(context, 11).run(callback);
        } catch (NotAllowLoginException e) {
            e.printStackTrace();
        }
    }

    public static void checkRemoteId(final Context context, final LoginListener<AccountInfo> listener) {
        AccountInfo account = getAccount(context);
        // When no account is stored, or it already has a remoteId, no request is sent and no
        // listener method runs.
        if (account != null && account.remoteId == null) {
            new LoginClient(context).sendInitRequest(new LoginListener<AccountInfo>() {

                @Override
                public void onStart() {
                    // Each override forwards only when the caller supplied a listener, since
                    // listener may be null.
                    if (listener != null) {
                        listener.onStart();
                    }
                }

                @Override
                public void onSuccess(AccountInfo model) {
                    // update2 gets the captured context and runs before the caller's onSuccess.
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

/*
 * Performs a login with a token read from the argument bundle and reports each phase to a
 * LoginCallback. run stores the bundle in args before handing off to the base class, which goes on
 * to call execute; execute depends on that order because args is set nowhere else. The reply comes
 * back through a LoginListener whose handlers record the account on the action, save it in debug
 * mode, and close the prepare phase before reporting success or failure. The static helpers let
 * the anonymous listener read and set the action's fields.
 */
package draralin.nteiit.tteeist.tteeist.tota.cflna;

import android.os.Bundle;

import draralin.nteiit.tteeist.account.AccountSdk;
import app.auth.sdk.core.login.ticket.LoginClient;
import sdk.accountkit.core.net.request.LoginListener;
import sdk.account.core.auth.model.AccountInfo;
import sdk.account.core.auth.login.BaseLoginAction;
import sdk.account.core.auth.login.ContextHolder;
import sdk.account.core.auth.login.LoginCallback;

import app.mobile.core.main.util.ByteStrings;

public class AccountLoginAction extends BaseLoginAction {

    /**
     * Set only by a successful reply, through setUserInfo; null until then.
     */
    public AccountInfo accountInfo;
    public Bundle args;

    public AccountLoginAction(ContextHolder contextHolder, int i) {
        super(contextHolder, i);
    }

    @Override
    public void run(Bundle args, LoginCallback callback) {
        // Must come before super.run, because the base class chain ends in execute, which reads
        // args.
        this.args = args;
        super.run(args, callback);
    }

    @Override
    public void execute(final LoginCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(loginType);
        }
        // Without arguments there is no token to send, so only the prepare phase is closed, and
        // neither a request nor a failure is reported.
        if (args == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }
        final String token = args.getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
        String cause = args.getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
        new LoginClient(contextHolder.getContext()).sendLoginRequest(token, loginType, ByteStrings.decode(new byte[]{}, new byte[]{}), cause, new LoginListener<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo info) {
                AccountLoginAction.setUserInfo(AccountLoginAction.this, info);
                // The account is saved only when the SDK's transformer reports debug mode;
                // otherwise it is just kept in accountInfo.
                if (AccountSdk.getTransformer().isDebug()) {
                    info.save(AccountLoginAction.getContextHolder(AccountLoginAction.this).getContext(), info);
                }
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(info);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(AccountLoginAction.readLoginType(AccountLoginAction.this));
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    // Type 7 keeps the prepare phase open on error 40004
                    if (AccountLoginAction.getLoginType(AccountLoginAction.this) != 7 || code != 40004) {
                        callback.onPrepareFinish();
                    }
                    // The failure is reported in every case, even when the prepare phase was left
                    // open; for example, type 7 with code 500 gets both calls.
                    callback.onLoginFailed(code, error);
                }
            }
        });
    }

    /**
     * Stores the value on the action and returns it unchanged, so the listener can set the field
     * in one call.
     */
    public static AccountInfo setUserInfo(AccountLoginAction action, AccountInfo value) {
        action.accountInfo = value;
        return value;
    }

    public static ContextHolder getContextHolder(AccountLoginAction action) {
        return action.contextHolder;
    }

    public static int getLoginType(AccountLoginAction action) {
        return action.loginType;
    }

    public static int readLoginType(AccountLoginAction action) {
        return action.loginType;
    }
}

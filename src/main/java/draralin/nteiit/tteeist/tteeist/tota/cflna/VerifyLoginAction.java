/*
 * Sends a verify request with a value read from the argument bundle, and overrides run itself so
 * the base class chain of login and execute is never entered. On success the returned account is
 * saved and passed to the callback. On any error the callback gets code -1 and a fixed message in
 * place of the server's code and text. onPrepareFinish is called only on the path where the bundle
 * is null.
 */
package draralin.nteiit.tteeist.tteeist.tota.cflna;

import android.os.Bundle;

import app.auth.sdk.core.login.ticket.LoginClient;
import sdk.accountkit.core.net.request.LoginListener;
import sdk.account.core.auth.model.AccountInfo;
import sdk.account.core.auth.login.BaseLoginAction;
import sdk.account.core.auth.login.ContextHolder;
import sdk.account.core.auth.login.LoginCallback;

import app.mobile.core.main.util.ByteStrings;

public class VerifyLoginAction extends BaseLoginAction {

    public VerifyLoginAction(ContextHolder contextHolder, int type) {
        super(contextHolder, type);
    }

    @Override
    public void run(Bundle args, final LoginCallback callback) {
        // onPrePrepare fires before the null check, so callers see it even when no request is
        // sent.
        if (callback != null) {
            callback.onPrePrepare(loginType);
        }
        if (args == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }
        final String result = args.getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
        new LoginClient(contextHolder.getContext()).sendVerifyRequest(result, ByteStrings.decode(new byte[]{}, new byte[]{}), new LoginListener<AccountInfo>() {
            @Override
            public void onSuccess(AccountInfo info) {
                info.save(VerifyLoginAction.getContextHolder(VerifyLoginAction.this).getContext(), info);
                if (callback != null) {
                    callback.onLoginSuccess(info);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    // The server's code and error text are not passed on; every failure looks the
                    // same to the callback.
                    callback.onLoginFailed(-1, ByteStrings.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(VerifyLoginAction.readLoginType(VerifyLoginAction.this));
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public static ContextHolder getContextHolder(VerifyLoginAction action) {
        return action.contextHolder;
    }

    public static int readLoginType(VerifyLoginAction action) {
        return action.loginType;
    }

    /**
     * run never calls super.run, so this method is not reached from run.
     */
    @Override
    public void execute(LoginCallback callback) {
    }
}

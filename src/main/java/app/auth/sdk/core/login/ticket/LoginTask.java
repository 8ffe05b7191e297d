/*
 * Runs a login from a ticket carried in a Bundle and relays its progress to a LoginCallback. login
 * reports onPrePrepare, and ends with onPrepareFinish when the bundle is null. Otherwise it reads
 * the ticket and passes a listener to LoginClient.sendUserRequest. That listener maps failures to
 * onLoginFailed, saves a successful AccountInfo before reporting success, and reports onPreLogin
 * when the request starts. run does nothing.
 */
package app.auth.sdk.core.login.ticket;

import android.os.Bundle;
import sdk.accountkit.core.net.request.LoginListener;
import sdk.account.core.auth.model.AccountInfo;
import sdk.account.core.auth.login.BaseLoginAction;
import sdk.account.core.auth.login.ContextHolder;
import sdk.account.core.auth.login.LoginCallback;
import app.mobile.core.main.util.ByteStrings;

public class LoginTask extends BaseLoginAction {

    public LoginTask(ContextHolder holder, int loginType) {
        super(holder, loginType);
    }

    @Override
    public void run(LoginCallback callback) { }

    @Override
    public void login(Bundle bundle, final LoginCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(loginType);
        }
        if (bundle == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }
        // A missing key yields null, which sendUserRequest rejects with -4113; that arrives in
        // onError below and is reported as onLoginFailed(-101).
        String ticket = bundle.getString(ByteStrings.fromBytes(new byte[]{},new byte[]{}));
        LoginClient client = new LoginClient(contextHolder.getContext());
        LoginListener<AccountInfo> listener = new LoginListener<AccountInfo>() {

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onPrepareFinish();
                    // The server's error code is replaced by -101; only the message is passed on.
                    callback.onLoginFailed(-101,errorMessage);
                }
            }

            @Override
            public void onSuccess(AccountInfo result) {
                // The account is saved even when callback is null, and before success is reported.
                result.save(contextHolder.getContext(), result);
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(result);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(loginType);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        // The ticket is sent as deviceType, so the empty-input check in sendUserRequest applies to
        // it.
        client.sendUserRequest(ticket, ByteStrings.fromBytes(new byte[]{},new byte[]{}), listener);
    }
}

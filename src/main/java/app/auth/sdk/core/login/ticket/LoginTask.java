package app.auth.sdk.core.login.ticket;

import android.os.Bundle;
import sdk.accountkit.core.net.request.LoginListener;
import app.auth.sdk.core.model.UserInfo;
import app.auth.sdk.core.login.AbstractLoginTask;
import sdk.account.core.auth.login.ContextHolder;
import app.auth.sdk.core.login.LoginCallback;
import app.mobile.core.main.util.ByteStrings;

public class LoginTask extends AbstractLoginTask {

    public LoginTask(ContextHolder holder, int loginType) {
        super(holder, loginType);
    }

    @Override
    public void onPrepare(LoginCallback callback) { }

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
        String ticket = bundle.getString(ByteStrings.fromBytes(new byte[]{},new byte[]{}));
        LoginClient client = new LoginClient(holder.getContext());
        LoginListener<UserInfo> listener = new LoginListener<UserInfo>() {

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(-101,errorMessage);
                }
            }

            @Override
            public void onSuccess(UserInfo result) {
                result.save(holder.getContext(), result);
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
            public void onCancel() {
            }
        };
        client.sendUserRequest(ticket, ByteStrings.fromBytes(new byte[]{},new byte[]{}), listener);
    }
}

package sdk.account.core.auth.callback;

import sdk.account.core.auth.login.LoginCallback;
import sdk.account.core.auth.model.AccountInfo;

/**
 * A login callback that does nothing at any step; subclasses override the steps they follow.
 */
public class EmptyLoginCallback implements LoginCallback {

    @Override
    public void onPrepareFinish() {
    }

    @Override
    public void onPrePrepare(int type) {
    }

    @Override
    public void onPreLogin(int type) {
    }

    /**
     * Success and failure are dropped here; a subclass that needs the account or the error must
     * override these.
     */
    @Override
    public void onLoginSuccess(AccountInfo accountInfo) {
    }

    @Override
    public void onLoginFailed(int errorCode, String reason) {
    }
}

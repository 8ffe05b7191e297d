/*
 * Receives the phases of a login: the prepare phase, the start of the request, and its success or
 * failure.
 */
package sdk.account.core.auth.login;

import sdk.account.core.auth.model.AccountInfo;

public interface LoginCallback {

    void onPrepareFinish();

    void onPrePrepare(int type);

    void onPreLogin(int type);

    void onLoginSuccess(AccountInfo accountInfo);

    void onLoginFailed(int errorCode, String reason);
}

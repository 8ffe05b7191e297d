/*
 * The callback handed to AccountPartApi.registerGuest; onLoginSuccess gives the account, and
 * onLoginFailed gives a code and a message.
 */
package org.n.account.parts.api;

public interface RegisterCallback {

    void onPrepareFinish();

    void onPrePrepare(int reason);

    void onPreLogin(int reason);

    void onLoginSuccess(Account account);

    void onLoginFailed(int errorCode, String message);
}

/*
 * Receives the account SDK's login outcome for openLoginPage: success resets RetryState and sends
 * a tracking event, failure sends a different event and leaves RetryState as it is, and the
 * pre-login stage is written to the debug log.
 */
package app.main.core.base.login.verify;

import android.util.Log;

import sdk.account.core.auth.login.LoginCallback;
import sdk.account.core.auth.model.AccountInfo;

import kotlin.jvm.internal.Intrinsics;

import app.main.core.base.login.state.RetryState;
import app.mobile.core.main.util.ByteStrings;
import app.track.core.event.page.ErrorPage;

public final class LoginResultHandler implements LoginCallback {
    @Override
    public void onPreLogin(int stage) {

        // Logs the stage number appended to a fixed prefix, under a fixed tag.
        Log.d(ByteStrings.combine(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(ByteStrings.combine(new byte[]{}, new byte[]{}), stage));
    }

    @Override
    public void onPrepareFinish() {

    }

    @Override
    public void onPrePrepare(int stage) {

    }

    @Override
    public void onLoginSuccess(AccountInfo record) {

        RetryState.Companion.reset();

        ErrorPage page = new ErrorPage();
        page.setMessage(ByteStrings.combine(new byte[]{}, new byte[]{}));
        page.build().send();
    }

    @Override
    public void onLoginFailed(int reason, String tip) {

        ErrorPage page = new ErrorPage();
        page.setMessage(
                ByteStrings.combine(
                        new byte[]{},
                        new byte[]{}));
        page.build().send();
    }

}

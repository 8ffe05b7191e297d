/*
 * Token listener for the account SDK that ignores every result code and bundle.
 */
package app.main.core.base.login.verify;

import android.os.Bundle;

import sdk.account.core.auth.callback.TokenListener;

public final class TokenResultListener implements TokenListener {
    @Override
    public void onResult(int code, Bundle resultBundle) {

    }
}

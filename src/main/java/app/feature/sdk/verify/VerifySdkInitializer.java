/*
 * Drives the verification SDK start-up and mirrors its progress into VerifyStateHolder. initSdk
 * publishes Loading and calls init, whose callback runs preLogin. preLogin publishes Warning and
 * then Ready before requesting pre-login. onPreLoginResult then replaces Ready with Failure unless
 * the code is 7000.
 */
package app.feature.sdk.verify;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import app.mobile.core.main.util.ByteStrings;
import app.feature.sdk.common.init.SdkInitializer;

public final
class VerifySdkInitializer extends SdkInitializer {

    public static final VerifySdkInitializer INSTANCE;

    public static final void preLogin(Application application, int code, String message) {

        VerifyStateHolder invoke = VerifyStateHolder.INSTANCE;

        // Listeners receive the init callback's code and message as a Warning, but the stored
        // state is immediately overwritten by Ready, so only listeners ever see the Warning.
        invoke.setState(new VerifyState.Warning(code, message));
        VerifyStateHolder.INSTANCE.setState(VerifyState.Ready.INSTANCE);

        JVerificationInterface.preLogin(application, 5000, VerifySdkInitializer::onPreLoginResult);

    }

    public static final void onPreLoginResult(int code, String message) {

        VerifyStateHolder invoke = VerifyStateHolder.INSTANCE;

        // 7000: pre-login succeeded, the state stays Ready
        if (code != 7000) {
            invoke.setState(new VerifyState.Failure(code, message));
        }

    }

    @Override
    public void initSdk(Application application) {

        // Debug output is switched off before init, and Loading is published before init so
        // listeners see it ahead of any callback.
        JVerificationInterface.setDebugMode(false);
        VerifyStateHolder.INSTANCE.setState(VerifyState.Loading.INSTANCE);
        JVerificationInterface.init(application, (code, message) -> preLogin(application, code, message));

    }

    static {

        ByteStrings.getText(new byte[]{}, new byte[]{});

        INSTANCE = new VerifySdkInitializer();

    }

}

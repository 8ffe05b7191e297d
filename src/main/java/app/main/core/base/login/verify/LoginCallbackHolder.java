/*
 * Keeps a single static Callback slot: setCallback replaces whatever was registered before and
 * ignores its Context argument. notifyLogin on the shared instance invokes the callback only when
 * one is set and does nothing otherwise.
 */
package app.main.core.base.login.verify;

import android.content.Context;

public class LoginCallbackHolder {

    public static Callback callback;

    private static final LoginCallbackHolder INSTANCE = new LoginCallbackHolder();

    public static void setCallback(Context context, Callback callback) {
        LoginCallbackHolder.callback = callback;
    }

    public static Callback getCallback() {
        return callback;
    }

    public static LoginCallbackHolder getInstance() {
        return INSTANCE;
    }

    // Tells the registered callback that a login has completed
    public void notifyLogin() {
        if (callback != null) {
            callback.onLogin();
        }
    }

    public interface Callback {
        void onLogin();
    }
}

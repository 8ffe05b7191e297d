package app.main.core.base.login.verify;

import android.content.Context;

public class LoginCallbackHolder {

    public static Callback callback;

    public static void setCallback(Context context, Callback callback) {
        LoginCallbackHolder.callback = callback;
    }

    public static Callback getCallback() {
        return callback;
    }

    public interface Callback {
        void invoke();
    }
}

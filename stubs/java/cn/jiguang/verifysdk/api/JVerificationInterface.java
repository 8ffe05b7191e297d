package cn.jiguang.verifysdk.api;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for the carrier one-tap sign-in SDK (JiGuang JVerification), a sign-in service that can't be had here:
 * only the members the app calls. It answers from its own state: init succeeds (8000) once a context is given,
 * pre-login and login need a finished init; a login hands out a new one-time token each time (6000), the
 * page set by setCustomUIWithConfig is not shown.
 */
public class JVerificationInterface {

    public interface RequestCallback<T> {
        void onResult(int code, T result);
    }

    public interface PreLoginListener {
        void onResult(int code, String message);
    }

    public interface VerifyListener {
        void onResult(int code, String content, String operator);
    }

    private static boolean initSuccess;
    private static boolean debugMode;
    private static JVerifyUIConfig uiConfig;
    private static int logins;

    public static synchronized void init(Context context, RequestCallback<String> callback) {
        initSuccess = context != null;
        if (callback != null) {
            callback.onResult(initSuccess ? 8000 : 8004, initSuccess ? "init success" : "init failed: no context");
        }
    }

    public static synchronized boolean isInitSuccess() {
        return initSuccess;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void preLogin(Context context, int timeoutMillis, PreLoginListener listener) {
        if (listener != null) {
            listener.onResult(initSuccess ? 7000 : 2016, initSuccess ? "pre-login success" : "not initialized");
        }
    }

    /**
     * The landscape config is dropped, and no page ever uses the portrait one.
     */
    public static synchronized void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        uiConfig = portrait;
    }

    /**
     * Calls back at once with a made-up token and shows no authorization page, unlike
     * JVerification.
     */
    public static synchronized void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                              AuthPageEventListener pageListener) {
        if (listener == null) {
            return;
        }
        if (!initSuccess) {
            listener.onResult(2016, "not initialized", null);
            return;
        }
        logins++;
        listener.onResult(6000, "stand-in-" + logins + "-" + UUID.randomUUID(), "stand-in");
    }
}

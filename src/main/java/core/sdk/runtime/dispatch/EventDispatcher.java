package core.sdk.runtime.dispatch;

import android.os.Bundle;

/**
 * Where events named by key go once the analytics session has started (AnalyticsStarter sets it).
 */
public final class EventDispatcher {

    public interface Callback {
        void onEvent(String key, int format, Bundle params);
    }

    /**
     * Volatile, so a callback set on one thread is seen on the others; it stays null until
     * setCallback.
     */
    private static volatile Callback callback;

    private EventDispatcher() {
    }

    public static void setCallback(Callback callback) {
        EventDispatcher.callback = callback;
    }
}

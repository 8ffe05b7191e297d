package draralin.Snm;

/**
 * Callback with an elapsed-time notification and a completion notification.
 */
public interface TimedCallback {
    void onElapsed(String sessionId, long elapsedMillis);
    void onComplete();
}

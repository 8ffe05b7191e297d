package dalnotix.handler;

import android.os.Bundle;

import crashreport.config.model.ReportCallbacks;

/** Hands the crash handler's events to the host's event callback (its analytics), when one is set. */
public final class EventSender {
    public static volatile ReportCallbacks.EventCallback callback;

    public static void send(int eventId, Bundle data) {
        // Read once into a local, so a callback cleared by another thread between the check and
        // the call cannot become null here.
        ReportCallbacks.EventCallback target = callback;
        if (target != null) {
            target.onEvent(eventId, data);
        }
    }
}

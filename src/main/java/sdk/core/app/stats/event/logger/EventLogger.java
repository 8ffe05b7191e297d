/*
 * Sends events tagged with one category to the stats pipeline with automatic flushing. An event
 * goes either straight through EventSender or through an EventBuilder that the caller fills in.
 */
package sdk.core.app.stats.event.logger;

import android.os.Bundle;

import org.alex.analytics.Alex;

import sdk.core.internal.stats.event.builder.EventBuilder;
import sdk.core.internal.stats.event.builder.EventSender;

/**
 * Logs events of one category into the stats pipeline.
 */
public class EventLogger {

    public final String category;

    public EventLogger(String category) {
        // A null category becomes empty text, so the field is never null.
        this.category = category == null ? "" : category;
    }

    public EventBuilder newEvent() {
        return new EventBuilder(category, Alex.FlushBehavior.AUTO.ordinal(), false, true);
    }

    public void logEvent(int eventType, Bundle params) {
        new EventSender(category, Alex.FlushBehavior.AUTO.ordinal(), false, true).send(eventType, params);
    }

    public void track(int eventType, Bundle params) {
        logEvent(eventType, params);
    }
}

/*
 * Base for events that report themselves through one shared EventLogger. send passes the
 * subclass's code and the Bundle given at construction to that logger's track method. getTracker
 * creates the logger from the SDK context on first use with double-checked locking, which relies
 * on the field being volatile.
 */
package sdk.core.common.integration.events;

import android.os.Bundle;

import org.alex.analytics.Alex;

import sdk.core.app.stats.event.logger.EventLogger;

import sdk.client.core.SdkFacade;
import app.mobile.core.main.util.ByteStrings;

public abstract class AbstractEvent implements Sendable {

    static {
        ByteStrings.text(new byte[]{}, new byte[]{});
    }

    public abstract int getCode();

    public abstract String getName();

    @Override
    public final void send() {
        getName();
        int code = getCode();
        getTracker().track(code, args);
    }

    public static volatile EventLogger tracker;

    // Lazily created and shared by all events
    public static EventLogger getTracker() {
        if ((tracker == null)) {
            synchronized (AbstractEvent.class) {
                // The second check stops two threads that both saw null from each creating a
                // logger.
                if (tracker == null) {
                    tracker = Alex.getEventLogger(SdkFacade.getContext());
                }
            }
        }
        return tracker;
    }

    public final Bundle args;

    public AbstractEvent(Bundle bundle) {
        this.args = bundle;
    }
}

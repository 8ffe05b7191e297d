package sdk.core.common.integration.events;

import android.os.Bundle;

/**
 * An event whose parameters are built when it is sent; it goes out through the shared tracker.
 */
public abstract class BaseBundleEvent implements Sendable {

    public abstract String getKeyName();

    public abstract int getEventCode();

    public abstract Bundle toBundle();

    @Override
    public void send() {
        // toBundle runs once for each send, so the parameters show the state at sending time. Code
        // and name come from this event's getters.
        new AbstractEvent(toBundle()) {
            @Override
            public int getCode() {
                return getEventCode();
            }

            @Override
            public String getName() {
                return getKeyName();
            }
        }.send();
    }
}

package app.core.tracking.events.params;

import android.os.Bundle;

import sdk.core.common.integration.events.AbstractEvent;
import sdk.core.common.integration.events.Sendable;

public abstract class BaseParams {
    public abstract String getKeyName();

    public abstract int getVersion();

    public abstract Bundle toBundle();

    // Takes a snapshot of the current values; the tracker reports this object's key name and version.
    public final Sendable build() {
        Bundle bundle = toBundle();
        return new AbstractEvent(bundle) {
            @Override
            public String getName() {
                return BaseParams.this.getKeyName();
            }

            @Override
            public int getCode() {
                return BaseParams.this.getVersion();
            }
        };
    }

}

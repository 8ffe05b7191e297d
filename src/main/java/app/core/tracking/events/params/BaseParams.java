package app.core.tracking.events.params;

import android.os.Bundle;

public abstract class BaseParams {
    public abstract String getKeyName();

    public abstract int getVersion();

    public abstract Bundle toBundle();

    // Takes a snapshot of the current values; the tracker reports this object's key name and version.
    public final Tracker build() {
        Bundle bundle = toBundle();
        return new BundleTracker(bundle) {
            @Override
            public String getKeyName() {
                return BaseParams.this.getKeyName();
            }

            @Override
            public int getVersion() {
                return BaseParams.this.getVersion();
            }
        };
    }

}

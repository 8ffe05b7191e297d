/*
 * Event variant that can store an elapsed time in the extras it sends and reports its own
 * eventType field as the result code. Each setter returns this, so calls can be chained.
 */
package sdk.core.internal.stats.event.builder;

import android.os.Bundle;

import sdk.core.internal.storage.TimestampCache;
import app.mobile.core.main.util.ByteStrings;

import org.alex.analytics.Alex;

public final class EventBuilder extends BaseEventBuilder {

    /**
     * -1 means no elapsed time is set, and attachUserId then adds nothing.
     */
    public long lastTime = -1L;
    public int eventType = 0;

    public EventBuilder(String category, int priority, boolean persis, boolean immediate) {
        super(category, priority, persis, immediate);
    }

    /**
     * Only AUTO priority becomes EXPLICIT_ONLY; any other priority value is left unchanged.
     */
    public EventBuilder setExplicitFlush() {
        if (priority == Alex.FlushBehavior.AUTO.ordinal()) {
            priority = Alex.FlushBehavior.EXPLICIT_ONLY.ordinal();
        }
        return this;
    }

    /**
     * Returns the caller's bundle, or a new one when null. lastTime goes in under a fixed key only
     * when it is zero or more. The caller's bundle is changed in place, and record later clones
     * it.
     */
    public Bundle attachUserId(Bundle bundle) {
        Bundle b = bundle;
        if (bundle == null) {
            b = new Bundle();
        }

        if (lastTime >= 0) {
            b.putLong(ByteStrings.join(new byte[]{}, new byte[]{}), lastTime);
        }
        return b;
    }

    public EventBuilder setLastTimeFrom(String ts) {
        lastTime = TimestampCache.getElapsed(ts);
        return this;
    }

    public EventBuilder markCleanup(String markerTime) {
        TimestampCache.record(markerTime);
        return this;
    }

    public EventBuilder sendAs(int eventType, Bundle extraData) {
        // The result code is the eventType field, not the eventType argument; both receipt strings
        // are fixed values.
        record(eventType, attachUserId(extraData), this.eventType, ByteStrings.join(new byte[]{}, new byte[]{}), ByteStrings.join(new byte[]{}, new byte[]{}));
        return this;
    }
}

/*
 * Singleton holding one event logger, fetched from the analytics library when the class loads
 * using a decoded name. send passes an integer event key and its Bundle straight to that logger's
 * track method.
 */
package app.main.core.common.feature;

import android.os.Bundle;

import app.mobile.core.main.util.ByteStrings;

import org.alex.analytics.Alex;

import sdk.core.app.stats.event.logger.EventLogger;

/**
 * Holds the Alex analytics tracker.
 */
public final class AnalyticsHolder {

    public static final AnalyticsHolder INSTANCE = new AnalyticsHolder();

    public static final EventLogger analytics = Alex.getEventLogger(ByteStrings.decode(new byte[]{}, new byte[]{}));

    public final void send(int key, Bundle bundle) {
        analytics.track(key, bundle);
    }
}

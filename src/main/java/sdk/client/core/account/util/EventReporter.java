/*
 * Builds analytics bundles for account events and sends them, subject to sampling, through a
 * lazily created event logger. logEvent, logSimpleEvent and logEntry each fill a Bundle with fixed
 * keys, the name from eventName and their own values, then hand it to sendBundle. sendBundle reads
 * a sampling rate from SdkFacade configuration, checks it with matchesPattern, asks Sampler
 * whether to send, and passes the bundle to the logger from getTracker, which creates the shared
 * static logger on first use and caches it.
 */
package sdk.client.core.account.util;

import android.os.Bundle;

import sdk.core.app.stats.event.logger.EventLogger;

import sdk.client.core.SdkFacade;

import app.common.sdk.sampling.Sampler;

import app.feature.main.account.model.Entry;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

import app.mobile.core.main.util.ByteStrings;

import org.alex.analytics.Alex;

/**
 * Handles logging of various events
 */
public final class EventReporter {

    /**
     * Shared instance the log methods use to resolve event names.
     */
    public static final EventReporter INSTANCE = new EventReporter();

    /**
     * Filled by getTracker and stays null until the first send that passes sampling.
     */
    public static EventLogger tracker;

    /**
     * Maps an event id to the event name sent with the report
     *
     * @param eventId event id
     * @return event name
     */
    public final String eventName(final int eventId) {
        // Only ids 8 and 9 get their own names, and every other id, including 0 or a negative one,
        // falls through to the third string.
        return eventId == 8 ?
                ByteStrings.decode(new byte[]{}, new byte[]{}) : eventId == 9 ?
                ByteStrings.decode(new byte[]{}, new byte[]{}) :
                ByteStrings.decode(new byte[]{}, new byte[]{});

    }

    /**
     * Report various action-related events
     *
     * @param eventId   event id
     * @param contentId numeric id sent with the event
     * @param brand     text value sent with the event
     */
    public final void logEvent(final int eventId, final int contentId, final String brand) {
        // Throws before any bundle is built when brand is null, so a half-filled event is never
        // sent.
        Intrinsics.checkNotNullParameter(brand, ByteStrings.decode(new byte[]{}, new byte[]{}));


        final Bundle bundle = new Bundle();
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), INSTANCE.eventName(eventId));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        // The id is sent as decimal text, e.g. 42 becomes "42".
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), String.valueOf(contentId));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), brand);

        sendBundle(bundle);
    }

    /**
     * Uses matches(), so the whole value must fit the pattern and a match on only part of it is
     * rejected. sendBundle relies on this before parsing.
     */
    public final boolean matchesPattern(String value) {
        if (Pattern.compile(ByteStrings.decode(new byte[]{}, new byte[]{})).
                matcher(value).matches()) {

            return true;
        }


        return false;
    }

    /**
     * Report various action-related events
     *
     * @param eventId event id
     */
    public final void logSimpleEvent(final int eventId) {
        final Bundle bundle = new Bundle();
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), INSTANCE.eventName(eventId));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        sendBundle(bundle);
    }

    /**
     * Log an entry event
     *
     * @param eventId event id
     * @param chain   entry whose key is sent with the event
     */
    public final void logEntry(final int eventId, final Entry chain) {
        // Checked before chain.key is read below.
        Intrinsics.checkNotNullParameter(chain, ByteStrings.decode(new byte[]{}, new byte[]{}));
        final Bundle bundle = new Bundle();
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), INSTANCE.eventName(eventId));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        bundle.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), chain.key);
        sendBundle(bundle);
    }


    public final void sendBundle(final Bundle bundle) {

        Intrinsics.checkNotNullParameter(bundle, ByteStrings.decode(new byte[]{}, new byte[]{}));

        // The configured sampling rate comes back as text and is parsed only after validation.
        String checkOn = SdkFacade.
                getConfigValue(ByteStrings.decode(new byte[]{}, new byte[]{}),
                        ByteStrings.decode(new byte[]{}, new byte[]{}));

        Intrinsics.checkNotNullExpressionValue(checkOn, ByteStrings.decode(new byte[]{}, new byte[]{}));

        // sampling rate used when the configured value does not match the pattern or is empty
        int numbercheck = 1;

        // The rate is parsed only when the value fits the pattern and is non-empty, and otherwise
        // stays 1. For example, a matching "100" gives a rate of 100, while "abc" keeps the rate
        // at 1.
        if (matchesPattern(checkOn) && !checkOn.isEmpty()) {

            Intrinsics.checkNotNullExpressionValue(checkOn, ByteStrings.decode(new byte[]{}, new byte[]{}));


            numbercheck = Integer.parseInt(checkOn);

        }

        // When Sampler rejects this rate for the current context, the event is dropped with no
        // error.
        if (Sampler.shouldSample(SdkFacade.getContext(), numbercheck)) {
            final EventLogger finalTracker = getTracker();
            // A null logger also drops the event silently.
            if (finalTracker != null) {
                finalTracker.track(84058229, bundle);
            }

        }
    }

    /**
     * Synchronized so that concurrent first sends create a single logger. If the lookup returns
     * null, it is tried again on the next call.
     */
    public final synchronized EventLogger getTracker() {
        if (tracker == null) {
            tracker = Alex.getEventLogger(ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }
}

/*
 * Sends events. create rejects an empty category and starts with AUTO flush priority. send and
 * sendEmpty record events with result code 0, and toBuilder copies the current settings into an
 * EventBuilder. postUpdate hands a URI to UpdateDispatcher on a background executor.
 */
package sdk.core.internal.stats.event.builder;

import android.os.Bundle;
import android.text.TextUtils;

import engine.dispatch.BackgroundExecutor;
import tasks.runtime.UpdateDispatcher;
import app.mobile.core.main.util.ByteStrings;

import org.alex.analytics.Alex;

public class EventSender extends BaseEventBuilder {

    public EventSender(String category, int priority, boolean persistent, boolean dvc) {
        super(category, priority, persistent, dvc);
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length strings, so either throws
     * IllegalArgumentException.
     */
    public static EventSender create(String category, boolean persistent, boolean dvc) {
        if (TextUtils.isEmpty(category)) {
            throw new IllegalArgumentException(ByteStrings.join(new byte[]{}, new byte[]{}));
        }
        return new EventSender(category, Alex.FlushBehavior.AUTO.ordinal(), persistent, dvc);
    }

    public static EventSender createDefault(String category) {
        return create(category, false, true);
    }

    /**
     * The category is a fixed string from ByteStrings.join, so it goes through the same emptiness
     * check in create.
     */
    public static EventSender createEmpty() {
        return create(ByteStrings.join(new byte[]{}, new byte[]{}), false, true);
    }

    /**
     * Records with no extras, so record skips the clone step.
     */
    public EventSender sendEmpty(int eventType) {
        record(eventType, null, 0, ByteStrings.join(new byte[]{}, new byte[]{}), ByteStrings.join(new byte[]{}, new byte[]{}));
        return this;
    }

    /**
     * Copies the current values, so setExplicitFlush on the returned builder does not change this
     * sender's priority.
     */
    public EventBuilder toBuilder() {
        return new EventBuilder(category, priority, persistent, immediate);
    }

    public EventSender send(final int eventType, Bundle extraData) {
        record(eventType, extraData, 0, ByteStrings.join(new byte[]{}, new byte[]{}), ByteStrings.join(new byte[]{}, new byte[]{}));
        return this;
    }


    public void postUpdate(final String uri) {
        // Returns without dispatching for null, for the zero-length string and for two further
        // fixed strings.
        if (uri == null || "".equals(uri) || ByteStrings.join(new byte[]{}, new byte[]{}).equals(uri) || ByteStrings.join(new byte[]{}, new byte[]{}).equals(uri)) {
            return;
        }

        // Runs the dispatch off the caller's thread; uri is final so the anonymous Runnable can
        // capture it.
        BackgroundExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                UpdateDispatcher.getInstance().dispatch(uri);
            }
        });
    }
}

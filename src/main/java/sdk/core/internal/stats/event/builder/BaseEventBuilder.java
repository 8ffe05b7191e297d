/*
 * Abstract base for EventBuilder and EventSender that only passes the category, priority and two
 * flags through to Event.
 */
package sdk.core.internal.stats.event.builder;

import android.annotation.SuppressLint;

import sdk.core.internal.stats.event.Event;

@SuppressLint("LongLogTag")
public abstract class BaseEventBuilder extends Event {

    public BaseEventBuilder(String category, int priority, boolean persistent, boolean immediate) {
        super(category, priority, persistent, immediate);
    }
}

/*
 * Records analytics events: each Event holds a category, a priority and two flags. record hands
 * one occurrence to EventDispatcher.enqueue, together with a copy of its extras and the current
 * wall-clock time. Subclasses read and change these public fields directly.
 */
package sdk.core.internal.stats.event;

import android.annotation.SuppressLint;
import android.os.Bundle;

import sdk.core.internal.storage.EventDispatcher;
import sdk.client.core.SdkFacade;

@SuppressLint("LongLogTag")
public class Event {

    public String category;
    public int priority;
    public boolean persistent;
    public boolean immediate;

    public Event(String category, int priority, boolean persistent, boolean immediate) {
        this.category = category;
        this.priority = priority;
        this.persistent = persistent;
        this.immediate = immediate;
    }

    /**
     * Does nothing when SdkFacade has no context, so events recorded before setup are dropped.
     */
    public final void record(int eventType, Bundle extraData, int resultCode, String receiptData, String receiptSignature) {
        if (SdkFacade.getContext() != null) {
            Bundle extras = extraData;
            if (extraData != null) {
                // Bundle.clone makes a shallow copy, so keys the caller adds or removes afterwards
                // do not reach the queued extras.
                extras = (Bundle) extraData.clone();
            }

            long time = System.currentTimeMillis();
            EventDispatcher.enqueue(this.category, eventType, resultCode, receiptData, receiptSignature, extras, time, persistent, immediate, priority);
        }
    }
}

/*
 * Packs an event's fields into one background task that first validates the bundle against the
 * event type, then sends the event through RequestDispatcher. The task takes the reserved dispatch
 * path when the name matches a decoded string and the normal path otherwise. While the executor's
 * queue is full, events are dropped.
 */
package sdk.core.internal.storage;

import android.os.Bundle;

import engine.dispatch.BackgroundExecutor;
import engine.dispatch.RequestDispatcher;
import tota.validation.EventValidator;
import app.mobile.core.main.util.ByteStrings;

/**
 * Hands events to the background executor for validation and dispatch.
 */
public class EventDispatcher {

    /**
     * Enqueue an event for dispatch; dropped when 1023 or more tasks are queued.
     */
    public static void enqueue(final String name, final int type,
                               final int count, final String vcId, final String appId,
                               final Bundle params, final long nameHash,
                               final boolean hasBundle, final boolean hasEventId,
                               final int currencyType) {
        // At 1022 queued tasks an event is still accepted; at 1023 or more it is discarded with no
        // error or callback.
        if (BackgroundExecutor.executor.getQueue().size() < 1023) {
            BackgroundExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // An event whose bundle fails validation for its type is discarded before
                    // either dispatch call runs.
                    if (!EventValidator.validateEventBundle(type, params)) {
                        return;
                    }

                    if (!ByteStrings.transform(new byte[]{}, new byte[]{}).equals(name)
                            && !ByteStrings.transform(new byte[]{}, new byte[]{}).equals(name)) {
                        // Both dispatch calls take the same arguments, ordered differently from
                        // enqueue's parameters: params comes before count, and vcId and appId come
                        // last.
                        RequestDispatcher.getInstance().dispatch(
                                name, type, params, count, currencyType, nameHash,
                                hasBundle, hasEventId, vcId, appId);
                    } else {
                        RequestDispatcher.getInstance().dispatchReserved(
                                name, type, params, count, currencyType, nameHash,
                                hasBundle, hasEventId, vcId, appId);
                    }
                }
            });
        }
    }
}

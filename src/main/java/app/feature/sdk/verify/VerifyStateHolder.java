/*
 * Holds the current VerifyState in static fields and pushes every change to registered listeners.
 * setState stores the value and then calls each listener synchronously on the caller's thread. The
 * SDK callbacks write state through it.
 */
package app.feature.sdk.verify;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final
class VerifyStateHolder {

    public static final VerifyStateHolder INSTANCE = new VerifyStateHolder();

    public static final AtomicReference<VerifyState> state = new AtomicReference<VerifyState>(VerifyState.Idle.INSTANCE);
    public static final List<VerifyStateListener> listeners = new ArrayList<VerifyStateListener>();

    public final
    void setState(VerifyState failReason) {

        // The state and the listener list use separate locks, so a reader can observe the new
        // state before the listeners have been notified.
        synchronized (state) {

            state.set(failReason);

        }

        synchronized (listeners) {

            for (VerifyStateListener listener : listeners) {

                listener.onStateChanged(failReason);

            }

        }

    }

    /**
     * Listeners receive only later changes; the current state is not replayed on registration.
     */
    public final
    void addListener(VerifyStateListener definition) {

        synchronized (listeners) {

            listeners.add(definition);

        }

    }

}

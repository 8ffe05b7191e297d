/*
 * Broadcasts UserAttribution values to AttributionObserver subclasses through the shared INSTANCE,
 * built on java.util.Observable. Callers register with registerObserver and publish with
 * notifyAttribution. Each observer's update unpacks the value and hands it to
 * onAttributionChanged.
 */
package core.component.lifecycle;

import app.mobile.core.main.util.ByteStrings;
import kotlin.jvm.internal.Intrinsics;

import java.util.Observable;
import java.util.Observer;

import trade.component.runtime.UserAttribution;

public final class AttributionObservable extends Observable {
    public static final AttributionObservable INSTANCE = new AttributionObservable();

    public final void registerObserver(AttributionObserver observer) {
        Intrinsics.checkNotNull(observer, ByteStrings.of(new byte[]{}, new byte[]{}));
        addObserver(observer);
    }

    public final void notifyAttribution(UserAttribution t) {
        Intrinsics.checkNotNull(t, ByteStrings.of(new byte[]{}, new byte[]{}));
        // notifyObservers delivers nothing unless the changed flag is set and clears it afterward,
        // so every publish must set it again.
        setChanged();
        notifyObservers(t);
    }

    public static abstract class AttributionObserver implements Observer {
        @Override
        public final void update(Observable observable, Object arg) {
            Intrinsics.checkNotNull(observable, ByteStrings.of(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNull(arg, ByteStrings.of(new byte[]{}, new byte[]{}));
            // Both casts assume registration on this class and a UserAttribution argument, as
            // notifyAttribution sends; otherwise ClassCastException.
            UserAttribution it = (UserAttribution) arg;
            onAttributionChanged((AttributionObservable) observable, it);
        }

        public abstract void onAttributionChanged(AttributionObservable observable, UserAttribution attribution);

    }
}

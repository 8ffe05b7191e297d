package core.component.lifecycle;

import app.mobile.core.main.util.ByteStrings;
import kotlin.jvm.internal.Intrinsics;

import java.util.Observable;
import java.util.Observer;

/**
 * Signals a bare change event, with no payload, to LifecycleObserver subclasses via the shared
 * INSTANCE. notifyChanged sets the changed flag so java.util.Observable delivers, and each update
 * passes only the source to onChanged.
 */
public final class LifecycleObservable extends Observable {
    public static final LifecycleObservable INSTANCE = new LifecycleObservable();

    public final void registerObserver(LifecycleObserver observer) {
        Intrinsics.checkNotNull(observer, ByteStrings.of(new byte[]{}, new byte[]{}));
        addObserver(observer);
    }

    public final void notifyChanged() {
        setChanged();
        notifyObservers();
    }

    public static abstract class LifecycleObserver implements Observer {
        @Override
        public final void update(Observable observable, Object arg) {
            Intrinsics.checkNotNull(observable, ByteStrings.of(new byte[]{}, new byte[]{}));
            // The argument is ignored; the cast requires registration on a LifecycleObservable.
            onChanged((LifecycleObservable) observable);
        }

        public abstract void onChanged(LifecycleObservable observable);

    }
}

/*
 * Declares the actions and label source for a session, resolved at run time from the shared
 * ServiceRegistry map keyed by class. Holder.get reads that map under the registry's lock and
 * throws ServiceNotFoundException when no SessionStore is registered.
 */
package app.module.common.core.ui;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.registry.core.api.ServiceRegistry;

import trade.intelligence.scanning.matrix.base.scan.ResultType;

public interface SessionStore {
    void onFourthAction(Context context);

    void onResult(ResultType result);

    void onFifthAction(Context context);

    String getLabel(Context context);

    void onSixthAction(Context context);

    void onSeventhAction(Context context);

    void onSecondAction(Context context);

    void onThirdAction(Context context);

    void onEighthAction(Context context);

    void onFirstAction(Context context);

    public static final SessionStore.Holder HOLDER = SessionStore.Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        public final SessionStore get() {
            // The lock is held only for the map read; the unlock sits in finally and the throw
            // comes after it, so a failed lookup does not leave the lock held.
            Lock lock = ServiceRegistry.getLock();
            lock.lock();
            SessionStore service;

            try {
                Class keyClass = SessionStore.class;
                Map registry = ServiceRegistry.getServices();
                Object found = registry.get(keyClass);
                // A missing key and an entry of another type both become null here and end in the
                // exception below.
                service = found instanceof SessionStore ? (SessionStore) found : null;
            } finally {
                lock.unlock();
            }

            if (service == null) {
                String className = SessionStore.class.getName();
                throw new ServiceNotFoundException(className);
            }

            return service;
        }
    }
}

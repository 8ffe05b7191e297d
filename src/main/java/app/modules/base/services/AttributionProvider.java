/*
 * Declares a service that produces a UserAttribution for a given Context, with a Locator that
 * returns the instance registered in ServiceRegistry under this interface's class. The lookup
 * reads the service map while holding the registry lock and, after releasing it, throws
 * ServiceNotFoundException if no entry of this type exists.
 */
package app.modules.base.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.registry.core.api.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public interface AttributionProvider {
    Locator INSTANCE = Locator.INSTANCE;

    UserAttribution getAttribution(Context context);

    final class Locator {
        public static final Locator INSTANCE = new Locator();

        public final AttributionProvider get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            AttributionProvider attributionProvider = null;
            try {
                // A stored value of another type is treated the same as no entry.
                Object service = ServiceRegistry.INSTANCE.getServices().get(AttributionProvider.class);
                if(service instanceof AttributionProvider) {
                    attributionProvider = (AttributionProvider)service;
                }
            } finally {
                lock.unlock();
            }
            if(attributionProvider == null) {
                String name = AttributionProvider.class.getName();
                throw new ServiceNotFoundException(name);
            }
            return attributionProvider;
        }
    }
}

/*
 * Declares a service exposing a UserAttribution and a long timestamp, neither needing a Context,
 * plus a Locator that resolves the implementation from ServiceRegistry. get() holds the registry
 * lock only while reading the map, then throws ServiceNotFoundException, named after this
 * interface, when the entry is missing or of the wrong type.
 */
package app.modules.base.services;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.registry.core.api.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public interface AttributionSource {
    Locator INSTANCE = Locator.INSTANCE;

    UserAttribution getAttribution();

    long getTimestamp();

    final class Locator {
        public static final Locator INSTANCE = new Locator();

        public final AttributionSource get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            AttributionSource attributionSource = null;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(AttributionSource.class);
                if(service instanceof AttributionSource) {
                    attributionSource = (AttributionSource)service;
                }
            } finally {
                // Released before the null check, on success and on exception alike.
                lock.unlock();
            }
            if(attributionSource == null) {
                String name = AttributionSource.class.getName();
                throw new ServiceNotFoundException(name);
            }
            return attributionSource;
        }
    }
}

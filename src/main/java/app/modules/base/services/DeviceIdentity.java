/*
 * Declares a Context-based service returning a terms URL string and an identifier string, and a
 * Locator that fetches its registered implementation from ServiceRegistry. The lookup runs under
 * the registry lock, treats a missing or mistyped entry as absent, and throws
 * ServiceNotFoundException with this interface's class name; ServiceAccess wraps it.
 */
package app.modules.base.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.registry.core.api.ServiceRegistry;

public interface DeviceIdentity {
    Locator INSTANCE = Locator.INSTANCE;

    String getTermsUrl(Context context);

    String getIdentifier(Context context);

    final class Locator {
        public static final Locator INSTANCE = new Locator();

        public final DeviceIdentity get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            DeviceIdentity deviceIdentity = null;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(DeviceIdentity.class);
                if(service instanceof DeviceIdentity) {
                    deviceIdentity = (DeviceIdentity)service;
                }
            } finally {
                lock.unlock();
            }
            if(deviceIdentity == null) {
                String name = DeviceIdentity.class.getName();
                // The exception carries the fully qualified interface name.
                throw new ServiceNotFoundException(name);
            }
            return deviceIdentity;
        }
    }
}

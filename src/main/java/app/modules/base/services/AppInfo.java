/*
 * Declares a service for app metadata such as version, build codes, channel, locale, region and
 * signature, plus a Locator that fetches the registered implementation from the shared
 * ServiceRegistry. Callers go through INSTANCE.get(), which reads the registry's service map under
 * its lock and throws ServiceNotFoundException when no suitable entry exists.
 */
package app.modules.base.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import service.registry.core.api.ServiceRegistry;

public interface AppInfo {
    final class DefaultImpls {
        /**
         * Simply calls the implementation's own getSignature, so it supplies no default value.
         */
        public static String getSignature(AppInfo appInfo, Context context) {
            return appInfo.getSignature(context);
        }
    }

    /**
     * Shared locator; AppInfoAccess reaches the service through this field.
     */
    Locator INSTANCE = Locator.INSTANCE;

    String getAppName(Context context);

    String getAppVersion(Context context);

    String getBrand(Context context);

    int getBuildCode(Context context);

    String getChannel(Context context);

    String getLocale();

    String getPackageName(Context context);

    String getRegion(Context context);

    String getSignature(Context context);

    int getTargetSdk(Context context);

    int getUid(Context context);

    int getVersionCode(Context context);

    final class Locator {
        public static final Locator INSTANCE = new Locator();

        public final AppInfo get() {
            // The registry's lock guards its service map, so this read is serialised with anything
            // else taking that lock.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            AppInfo appInfo = null;
            try {
                // The map is keyed by interface class; a missing entry and a value that is not an
                // AppInfo both leave appInfo null.
                Object service = ServiceRegistry.INSTANCE.getServices().get(AppInfo.class);
                if(service instanceof AppInfo) {
                    appInfo = (AppInfo)service;
                }
            } finally {
                // Unlocked in finally so an exception from the map read cannot leave the lock
                // held.
                lock.unlock();
            }
            // Checked after unlocking, so the exception is thrown without the lock held; its
            // message is the fully qualified interface name.
            if(appInfo == null) {
                String name = AppInfo.class.getName();
                throw new ServiceNotFoundException(name);
            }
            return appInfo;
        }
    }
}

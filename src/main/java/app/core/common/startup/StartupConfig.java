package app.core.common.startup;

import java.util.concurrent.locks.Lock;

import service.registry.core.api.ServiceRegistry;

/**
 * Whether the service SDK is started (ServiceSdkInitializer): the registered config, or none.
 */
public interface StartupConfig {

  boolean isEnabled();

  final class Companion {

    /**
     * Returns the registered config, or null when none is registered.
     */
    public static StartupConfig getInstance() {
      // The map is read under the registry's own lock, and the finally block releases it even if
      // the lookup throws.
      final Lock lock = ServiceRegistry.getLock();
      lock.lock();
      try {
        final Object service = ServiceRegistry.getServices().get(StartupConfig.class);
        // A missing entry, or one of another type, yields null rather than a cast error.
        return service instanceof StartupConfig ? (StartupConfig) service : null;
      } finally {
        lock.unlock();
      }
    }
  }
}

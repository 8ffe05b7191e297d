/*
 * Defines what a crash-report settings provider must supply for a given Context: upload and event
 * callbacks, collectors, an enabled flag, version, channel, process name and a crash identifier.
 * Callers reach the current implementation through the COMPANION singleton. Its get() looks the
 * provider up in ServiceRegistry, keyed by this interface's class, while holding the registry's
 * lock.
 */
package app.feature.base.crash;

import android.content.Context;

import crashreport.config.model.ReportCallbacks;

import java.util.List;
import java.util.concurrent.locks.Lock;

import service.registry.core.api.ServiceRegistry;

import org.hera.crash.BaseCollector;

public interface CrashConfigProvider {
  Companion COMPANION = Companion.INSTANCE;

  ReportCallbacks.UploadCallback getUploadCallback(final Context context);

  ReportCallbacks.EventCallback getEventCallback(final Context context);

  List<BaseCollector> getCollectors(final Context context);

  boolean isEnabled();

  String getVersion(final Context context);

  String getChannel(final Context context);

  String getProcessName(final Context context);

  String getCrashIdentifier(final Context context);

  final class Companion {
    public static final Companion INSTANCE = new Companion();

    /**
     * Returns the registered provider, or null when none is registered.
     */
    public final CrashConfigProvider get() {
      CrashConfigProvider insError = null;
      final Lock lock = ServiceRegistry
          .getLock();
      // The shared registry lock is held for the lookup, and the finally block releases it even if
      // the map access throws.
      lock.lock();
      try {
        final Object service = ServiceRegistry
            .getServices()
            .get(
                CrashConfigProvider
                    .class);
        // Gives null both when nothing is registered and when the registered object is not a
        // CrashConfigProvider.
        insError = service instanceof CrashConfigProvider ? (CrashConfigProvider) service : null;
      } finally {
        lock.unlock();
      }
      return insError;
    }
  }
}

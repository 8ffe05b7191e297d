/*
 * Builds handler chains around an existing uncaught exception handler, and each step skips
 * wrapping when the handler is already of that kind, so repeated setup does not stack layers.
 */
package crashreport.handler;

import crashreport.config.CrashConfig;
import crashreport.filter.ReportFilter;

public class ExceptionHandlers {
  public static Thread.UncaughtExceptionHandler wrapWithFilter(
      Thread.UncaughtExceptionHandler defaultExceptionHandler, ReportFilter filter) {
    return defaultExceptionHandler instanceof FilteringExceptionHandler
        ? defaultExceptionHandler
        : new FilteringExceptionHandler(defaultExceptionHandler, filter);
  }

  public static Thread.UncaughtExceptionHandler wrapWithConfig(
      Thread.UncaughtExceptionHandler defaultExceptionHandler, CrashConfig config) {
    // Both handler classes here implement CrashExceptionHandler, so an already wrapped chain comes
    // back unchanged.
    if (defaultExceptionHandler instanceof CrashExceptionHandler) {
      return defaultExceptionHandler;
    }
    Thread.UncaughtExceptionHandler handler =
        wrapWithReporting(defaultExceptionHandler);
    // With filtering on, the chain is filter, then reporting, then the original handler, so a
    // crash the filter rejects is still reported before the original handler runs.
    if (config.isFilterEnabled()) {
      handler = wrapWithFilter(handler, config.getFilter());
    }
    return handler;
  }

  public static Thread.UncaughtExceptionHandler wrapWithReporting(
      Thread.UncaughtExceptionHandler defaultExceptionHandler) {
    return defaultExceptionHandler instanceof ReportingExceptionHandler
        ? defaultExceptionHandler
        : new ReportingExceptionHandler(defaultExceptionHandler);
  }
}

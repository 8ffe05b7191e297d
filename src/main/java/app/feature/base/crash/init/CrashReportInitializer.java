/*
 * Sets up crash handling at module startup and switches it on later. setup() turns off report
 * logging and installs CrashHandler with an AppReportConfig for the application. enableReporting()
 * then calls CrashHandler.enable(), but only in the main process.
 */
package app.feature.base.crash.init;

import android.app.Application;

import sdk.core.common.startup.base.ModuleInitializer;
import app.mobile.core.main.util.ByteStrings;

import dalnotix.handler.CrashHandler;
import crashreport.logging.core.Logger;

public final class CrashReportInitializer extends ModuleInitializer {
  public static final CrashReportInitializer INSTANCE;

  static {
    ByteStrings.decode(new byte[]{}, new byte[]{});
    // Single shared instance, created when the class loads.
    INSTANCE = new CrashReportInitializer();
  }

  @Override
  public void setup(final Application application) {
    Logger.setEnabled(false);
    // The fresh AppReportConfig makes process name and version follow any registered
    // CrashConfigProvider.
    CrashHandler.installUnlessIgnored(
        new AppReportConfig(application));
  }

  public final void enableReporting(final Application application,
                             final boolean inMainProcess) {
    // In any other process this method does nothing.
    if (inMainProcess) {
      CrashHandler.enable();
    }
  }
}

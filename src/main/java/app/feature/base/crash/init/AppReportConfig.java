/*
 * Extends ReportConfig to supply crash-report settings for one Application. Process name and
 * version come from the registered CrashConfigProvider when one exists and returns a non-null
 * value. Otherwise they fall back to the ReportConfig defaults. Both tags are a decoded constant
 * prefix followed by the package name that AppInfo reports for the application.
 */
package app.feature.base.crash.init;

import android.app.Application;

import app.feature.base.crash.CrashConfigProvider;
import app.modules.base.services.AppInfo;
import app.mobile.core.main.util.ByteStrings;

import kotlin.jvm.internal.Intrinsics;

import crashreport.core.start.ReportConfig;

/**
 * Report configuration that prefers values from a registered {@link CrashConfigProvider}
 * and falls back to the defaults otherwise.
 */
public final class AppReportConfig
    extends ReportConfig {
  /**
   * The context handed to AppInfo and to each provider call.
   */
  public final Application application;

  public AppReportConfig(final Application application) {
    super();
    this.application = application;
  }

  @Override
  public String getPrimaryTag() {
    final String packageName = AppInfo.INSTANCE
        .get()
        .getPackageName(application);
    // stringPlus joins the prefix and packageName; a null packageName comes out as the text
    // "null".
    return Intrinsics.stringPlus(
        ByteStrings
            .decode(
            new byte[]{},
            new byte[]{}),
        packageName);
  }

  @Override
  public String getProcessName() {
    String processName = null;
    // The provider is looked up on every call, so one registered after this config was built is
    // still used.
    final CrashConfigProvider provider = CrashConfigProvider.COMPANION.get();
    if (provider != null) {
      processName =
          provider.getProcessName(application);
    }
    // Null from either source, whether no provider or a provider returning null, falls back to
    // super.getProcessName().
    return processName == null ? super.getProcessName() : processName;
  }

  @Override
  public String getVersion() {
    String version = null;
    final CrashConfigProvider provider = CrashConfigProvider.COMPANION.get();
    if (provider != null) {
      version =
          provider.getVersion(application);
    }
    // Same fallback rule as getProcessName, applied to the version.
    return version == null ? super.getVersion() : version;
  }

  @Override
  public String getSecondaryTag() {
    final String packageName = AppInfo.INSTANCE
        .get()
        .getPackageName(application);
    return Intrinsics.stringPlus(
        ByteStrings
            .decode(
            new byte[]{},
            new byte[]{}),
        packageName
    );
  }
}

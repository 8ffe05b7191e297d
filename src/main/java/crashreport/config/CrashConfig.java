/*
 * Lists the settings a crash reporter reads: switches for reporting, filtering and silence, app
 * and user details, collectors, report files and the filter, with getName coming from
 * Components.Named.
 */
package crashreport.config;

import android.app.Application;

import crashcore.runtime.core.component.Components;

import java.util.List;

import org.hera.crash.BaseCollector;

import crashreport.filter.ReportFilter;

public interface CrashConfig extends Components.Named {

  boolean isEnabled();

  boolean isFilterEnabled();

  boolean isSilent();

  String getApiKey();

  ReportFilter getFilter();

  String getUserId();

  String getAppName();

  String getServerUrl();

  Application getApplication();

  int getVersionCode();

  List<BaseCollector> getCollectors();

  List<String> getReportFiles();

  String getVersionName();

  long getTimestamp();

  String getProcessName();

  @Override
  String getName();
}

package app.feature.base.crash;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.crash.report.collectors.DisplayInfoCollector;
import app.crash.report.collectors.ProcessOutputCollector;
import crashreport.config.model.ReportCallbacks;
import crashreport.sdk.crash.collector.ActivityTracker;
import crashreport.sdk.crash.collector.FileAttachCollector;
import crashreport.sdk.crash.collector.SystemInfoCollector;
import org.hera.crash.BaseCollector;
import sdk.crash.base.collector.StorageCollector;

/**
 * The app's crash configuration, registered by the crash module (xal App): the collectors whose data go into
 * each report (activity log, memory, storage, display, attached files, process output); every other value is
 * left to the report configuration's defaults.
 */
public final class DefaultCrashConfigProvider implements CrashConfigProvider {
  /**
   * One shared provider; its collectors are built on the first getCollectors call.
   */
  public static final DefaultCrashConfigProvider INSTANCE = new DefaultCrashConfigProvider();

  private List<BaseCollector> collectors;

  @Override
  public ReportCallbacks.UploadCallback getUploadCallback(final Context context) {
    // Null here and in the getters below means no value of our own, so the report configuration's
    // default applies.
    return null;
  }

  @Override
  public ReportCallbacks.EventCallback getEventCallback(final Context context) {
    return null;
  }

  /** Made once: the activity log starts recording when it is made. */
  @Override
  public synchronized List<BaseCollector> getCollectors(final Context context) {
    // Because the method is synchronized, callers on two threads never build two lists or start
    // two activity logs.
    if (collectors == null) {
      // An Application is used as it is; any other context gives its application context.
      Application application = context instanceof Application
          ? (Application) context : (Application) context.getApplicationContext();
      // The collectors come back in the order they are added, and every caller gets this same list
      // object.
      collectors = new ArrayList<>();
      collectors.add(new ActivityTracker(application));
      collectors.add(new SystemInfoCollector());
      collectors.add(new StorageCollector());
      collectors.add(new DisplayInfoCollector(application));
      collectors.add(new FileAttachCollector(application));
      collectors.add(new ProcessOutputCollector());
    }
    return collectors;
  }

  @Override
  public boolean isEnabled() {
    // Always on; nothing here turns crash reports off.
    return true;
  }

  @Override
  public String getVersion(final Context context) {
    return null;
  }

  @Override
  public String getChannel(final Context context) {
    return null;
  }

  @Override
  public String getProcessName(final Context context) {
    return null;
  }

  @Override
  public String getCrashIdentifier(final Context context) {
    return null;
  }
}

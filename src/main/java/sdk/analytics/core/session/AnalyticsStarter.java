/*
 * Starts the analytics engine once and wires its hooks. init takes the class lock to install a
 * callback that forwards dispatched events to Alex loggers and to check that the config class can
 * be built. It then calls startSession and, if that fails, retries once on a background task two
 * seconds later. startSession registers a listener that flattens each network call's metrics into
 * one StatsReporter record and flushes pendingReports to AnalyticsCore. It then hands the core the
 * config class name and registers an ActivityTracker only when that succeeds.
 */
package sdk.analytics.core.session;

import android.app.Application;
import android.os.Bundle;

import engine.service.AnalyticsCore;
import tasks.TaskRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.alex.analytics.Alex;
import org.json.JSONArray;

import sdk.analytics.config.AnalyticsConfig;
import core.sdk.runtime.dispatch.EventDispatcher;
import draralin.Siia.tteeist.enSttlcpf.StatsReporter;
import draralin.Snm.CallMetrics;
import draralin.Snm.MetricsListener;
import metrics.event.MetricsRegistry;

import tasks.Task;
import tasks.TaskCallback;

import app.mobile.core.main.util.ByteStrings;

public class AnalyticsStarter
{

  public static Class<? extends AnalyticsConfig> configClass;
  public static boolean initialized = false;
  /**
   * Queued reports that startSession submits to AnalyticsCore and then clears.
   */
  public static List<Alex.Report> pendingReports = new ArrayList();

  /**
   * True while configClass is still null, that is before init has stored a class.
   */
  public static boolean isClassUnset(String paramString)
  {
    boolean bool;
    if (configClass == null)
      bool = true;
    else
      bool = false;
    return bool;
  }

  /**
   * Same as startSession; the delayed retry in init calls it.
   */
  public static boolean start(Application application, Class appKeyClass)
  {
    return startSession(application, appKeyClass);
  }

  /**
   * Returns true only when the config class name and the start command reach AnalyticsCore without
   * an exception; any exception, including a null configClass, gives false and leaves activity
   * tracking unregistered.
   */
  public static boolean startSession(final Application application, final Class<? extends AnalyticsConfig> configClass)
  {
    MetricsRegistry.register(new MetricsListener()
    {
      @Override
      public void onMetrics(CallMetrics tkit)
      {
        // A missing connection or target URL becomes a fixed fallback string, so no field passed
        // on is null from these two.
        String uploadTime = String.valueOf(tkit.startTime);
        String requestURL = tkit.connection == null ? ByteStrings.decode(new byte[0], new byte[0]) : tkit.connection.toString();
        String responseBody = tkit.targetUrl == null ? ByteStrings.decode(new byte[0], new byte[0]) : tkit.targetUrl.toString();
        // Keeps only the part before the first '?', so "a/b?x=1" becomes "a/b".
        if (requestURL.contains(ByteStrings.decode(new byte[0], new byte[0])))
          requestURL = requestURL.substring(0, requestURL.indexOf('?'));
        // Split the second address into its path and its query part.
        String query;
        String name;
        if (responseBody.contains(ByteStrings.decode(new byte[0], new byte[0])))
        {
          int index = responseBody.indexOf('?');
          name = responseBody.substring(0, index);
          // A '?' as the last character leaves nothing after it, so the fallback string is used.
          // Example: "p?q=1" gives name "p" and query "q=1"; "p?" gives name "p" and the fallback.
          if (responseBody.length() - name.length() > 1)
            query = responseBody.substring(responseBody.indexOf('?') + 1, responseBody.length());
          else
            query = ByteStrings.decode(new byte[0], new byte[0]);
        }
        else
        {
          name = responseBody;
          query = "";
        }
        String totalBytesSent;
        if (tkit.completed)
          totalBytesSent = ByteStrings.decode(new byte[0], new byte[0]);
        else
          totalBytesSent = ByteStrings.decode(new byte[0], new byte[0]);
        String responseHeaderDump = "";
        IOException error = tkit.failure;
        if (error == null)
          responseHeaderDump = ByteStrings.decode(new byte[0], new byte[0]);
        else
          responseHeaderDump = error.getMessage();
        // byteCount starts at -100 and ends holding the networkType of the last attempt, staying
        // -100 when there were no attempts.
        int attemptCount = tkit.attempts.size();
        long callStart = tkit.elapsedTime;
        JSONArray remoteAddresses = new JSONArray();
        String connectTimeout = String.valueOf(tkit.responseCode);
        byte byteCount = -100;
        long callTimeElapsed = 0L;
        long bytesSent = 0L;
        long fwActualResponseTraffic = 0L;
        long duration = 0L;
        long totalDurationAllCalls = 0L;
        long totalTimeElapsed = 0L;
        long minDuration = 0L;
        long waitDuration = 0L;
        long maxDuration = 0L;
        // Sums durations over every attempt and, within each, over its connections and timing
        // records; all totals stay 0 with no attempts.
        Iterator<CallMetrics.Attempt> attemptIterator = tkit.attempts.iterator();
        while (attemptIterator.hasNext())
        {
          CallMetrics.Attempt attempt = attemptIterator.next();
          byteCount = attempt.networkType;
          fwActualResponseTraffic += attempt.attemptDuration;
          Iterator<CallMetrics.ConnectionMetrics> connectionIterator = attempt.connections.iterator();
          while (connectionIterator.hasNext())
          {
            CallMetrics.ConnectionMetrics connection = connectionIterator.next();
            callTimeElapsed += connection.tlsDuration;
            bytesSent += connection.connectDuration;
            // Connections without a resolved IP address are skipped.
            if (connection.address != null && connection.address.getAddress() != null)
              remoteAddresses.put(connection.address.getAddress().getHostAddress());
          }
          Iterator<CallMetrics.Timings> timingsIterator = attempt.timings.iterator();
          while (timingsIterator.hasNext())
          {
            CallMetrics.Timings timeStatic = timingsIterator.next();
            totalTimeElapsed += timeStatic.callDuration;
            duration += timeStatic.requestDuration;
            totalDurationAllCalls += timeStatic.phaseDuration;
            maxDuration += timeStatic.callStart;
            minDuration += timeStatic.responseDuration;
            // Adds the gap between request end and response start for each record; a negative gap
            // is added as it is.
            waitDuration += timeStatic.responseStart - timeStatic.requestEnd;
          }
        }
        // Arguments are matched to report fields by position, so this call must change in step
        // with the accumulators above.
        StatsReporter.reportDetails(uploadTime, requestURL, byteCount, attemptCount, callTimeElapsed, bytesSent, fwActualResponseTraffic, callStart, totalBytesSent, responseHeaderDump, duration, totalDurationAllCalls, totalTimeElapsed, minDuration, waitDuration, maxDuration, connectTimeout, query, name);
      }
    });
    // Flushed before the config call, so queued reports reach the core even when this start then
    // fails.
    Iterator<Alex.Report> pendingIterator = pendingReports.iterator();
    while (pendingIterator.hasNext())
    {
      Alex.Report pendingReport = pendingIterator.next();
      AnalyticsCore.getInstance().submitReport(pendingReport);
    }
    pendingReports.clear();
    boolean success = false;
    try
    {
      AnalyticsCore.getInstance().setConfigClass(configClass.getName());
      Bundle reportBundle = new Bundle();
      // The start command is a bundle holding the integer 4; an exception from this call or the
      // one before it makes the start fail.
      reportBundle.putInt(ByteStrings.decode(new byte[0], new byte[0]), 4);
      AnalyticsCore.getInstance().sendCommand(reportBundle);
      success = true;
    }
    catch (Exception e)
    {
      success = false;
    }
    if (success)
      ActivityTracker.register(application);
    return success;
  }

  public static void init(final Application application, final Class<? extends AnalyticsConfig> configClass)
  {
    // Only the first successful call gets past this check; later calls return here without
    // starting anything.
    synchronized (AnalyticsStarter.class)
    {
      if (initialized)
        return;
      // Routes each dispatched event to the Alex logger named by its key.
      EventDispatcher.setCallback(new EventDispatcher.Callback()
      {
        @Override
        public void onEvent(String key, int format, Bundle params)
        {
          Alex.getLogger(key).logEvent(format, params);
        }
      });

      if (configClass != null)
        try
        {
          // Built through its no-argument constructor only to prove it can be; the instance is
          // discarded, and a failure throws before initialized is set, so a later init call
          // repeats the checks.
          Class.forName(configClass.getName()).newInstance();
        }
        catch (Exception e)
        {
          throw new RuntimeException(ByteStrings.decode(new byte[0], new byte[0]));
        }
      initialized = true;
    }
    AnalyticsStarter.configClass = configClass;
    // If the first start fails, try once more after two seconds.
    if (!startSession(application, configClass))
    {
      // The retry ignores the result of start, so there is at most one retry.
      Task.delay(2000L).continueWith(new TaskCallback()
      {
        public Void retry(Task<Void> task)
        {
          start(application, configClass);
          return null;
        }

        @Override
        public Object run(Task task)
        {
          return retry(task);
        }
      }, TaskRunner.BACKGROUND);
    }
  }
}

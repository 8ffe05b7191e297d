/*
 * Tracks app foreground and background transitions from Android activity lifecycle callbacks and
 * turns them into session and duration events. onActivityStarted counts started activities and
 * sends a session-start event on first launch, on a new calendar day, or after a long background
 * gap. It also stamps each activity with its start time in activityIds. onActivityStopped removes
 * that stamp and hands it to reportActivity, which sends a duration event. The started count is
 * kept both in activeCount and, per process id, in AnalyticsCore; when the core reports zero the
 * app counts as backgrounded and lastStoppedAt is recorded. firstLaunch, sessionOpen and
 * excludedClasses are static and shared by every tracker instance.
 */
package sdk.analytics.core.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import engine.service.AnalyticsCore;

import draralin.Siia.tteeist.enSttlcpf.StatsReporter;
import sdk.core.internal.storage.Settings;
import sdk.core.internal.storage.PrefsStore;
import sdk.core.internal.stats.event.builder.EventBuilder;
import sdk.client.core.SdkFacade;

import app.mobile.core.main.util.ByteStrings;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityTracker
  implements Application.ActivityLifecycleCallbacks
{
  /**
   * Canonical class names of activities that never start a session; read only by isTrackable.
   */
  public static HashSet<String> excludedClasses = new HashSet(10);
  public static boolean firstLaunch = true;
  /**
   * Set whenever a session-start event is sent and cleared only by closeSession; while it is set,
   * a return from the background starts no session unless it is the first launch or a new day.
   */
  public static boolean sessionOpen = false;
  public AtomicInteger activeCount = new AtomicInteger(0);
  /**
   * Maps each started activity to its start time in milliseconds as a decimal string; the entry is
   * removed on stop and becomes the start stamp of the duration event.
   */
  public HashMap<Activity, String> activityIds = new HashMap(20);
  /**
   * Starts at 0, so before the first background transition every gap is measured from the epoch.
   */
  public long lastStoppedAt;

  /**
   * getCanonicalName returns null for anonymous or local classes, and a HashSet lookup of null is
   * allowed.
   */
  public static final synchronized boolean isTrackable(Activity activity)
  {
    return !excludedClasses.contains(activity.getClass().getCanonicalName());
  }

  public static void register(Application application)
  {
    application.registerActivityLifecycleCallbacks(new ActivityTracker());
  }

  public static void closeSession()
  {
    sessionOpen = false;
  }

  public final void reportForeground(Activity activity, String str)
  {
    reportActivity(activity, str);
    // Only this path adds the state notification; reportStop just forwards to reportActivity.
    AnalyticsCore.getInstance().notifyState(1048642);
  }

  /**
   * str may be null when the activity was never recorded in activityIds, since HashMap.remove then
   * returns null.
   */
  public final void reportActivity(Activity activity, String str)
  {
    String name = activity.getClass().getCanonicalName();
    Bundle localBundle = new Bundle();
    localBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), name);
    EventBuilder builder = StatsReporter.tracker().newEvent();
    builder.setLastTimeFrom(str);
    if (Settings.isEnabled())
    {
      // The long read back from the bundle is checked against inclusive bounds: 299 returns
      // without sending, while exactly 300 or exactly 6 × 3,600,000 = 21,600,000 is still sent.
      long paramLong = builder.attachUserId(localBundle).getLong(ByteStrings.decode(new byte[0], new byte[0]));
      // Durations outside 300 .. 21600000 are not reported.
      if (paramLong < 300L)
        return;
      if (paramLong > 6L * 3600000L)
        return;
      builder.sendAs(84040821, localBundle);
    }
  }

  @Override
  public void onActivityCreated(Activity paramActivity, Bundle paramBundle)
  {
  }

  @Override
  public void onActivityDestroyed(Activity paramActivity)
  {
  }

  @Override
  public synchronized void onActivityPaused(Activity paramActivity)
  {
  }

  @Override
  public synchronized void onActivityResumed(Activity paramActivity)
  {
  }

  @Override
  public void onActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle)
  {
  }

  @Override
  public void onActivityStarted(Activity activity)
  {
    // Checked before the increment, so onAppForeground fires only when the first activity starts
    // with none running.
    if (activeCount.get() == 0)
      AnalyticsCore.getInstance().onAppForeground();
    String str2;
    // Excluded activities still update the counters and stamps below; they only skip the
    // session-start logic.
    if (isTrackable(activity))
    {
      // Order matters: isNewDay also stores the current day as a side effect, so it runs only once
      // firstLaunch is false.
      if (firstLaunch)
      {
        str2 = activity.getClass().getCanonicalName();
        reportEvent(str2, ByteStrings.decode(new byte[0], new byte[0]));
        firstLaunch = false;
        sessionOpen = true;
      }
      else if (isNewDay())
      {
        str2 = activity.getClass().getCanonicalName();
        reportEvent(str2, ByteStrings.decode(new byte[0], new byte[0]));
        sessionOpen = true;
      }
      else if (!sessionOpen)
      {
        // A new session starts after more than five minutes in the background.
        long l1 = System.currentTimeMillis();
        // A negative gap means the clock moved backwards and also starts a session. Example:
        // stopped at 1,000,000 and started at 1,400,001 gives 400,001 ms, above 300,000, so an
        // event is sent.
        if ((l1 - this.lastStoppedAt > 300000L) || (l1 - this.lastStoppedAt < 0L))
        {
          str2 = activity.getClass().getCanonicalName();
          reportEvent(str2, ByteStrings.decode(new byte[0], new byte[0]));
          sessionOpen = true;
        }
      }
    }
    if (activeCount.get() == 0)
      AnalyticsCore.getInstance().notifyState(2097152);
    // The incremented count is pushed to AnalyticsCore under this process id; the returned value
    // is ignored here.
    queryProcessStat(activeCount.incrementAndGet());
    String str1 = "" + System.currentTimeMillis();
    this.activityIds.put(activity, str1);
    EventBuilder localBuilder = StatsReporter.tracker().newEvent();
    localBuilder.setExplicitFlush();
    localBuilder.markCleanup(str1);
  }

  @Override
  public void onActivityStopped(Activity activity)
  {
    // Decremented first so the count passed on already excludes this activity.
    int i = activeCount.decrementAndGet();
    String localObject = this.activityIds.remove(activity);
    // The count returned by AnalyticsCore, not activeCount itself, decides whether the app went to
    // the background.
    if (queryProcessStat(i) == 0)
    {
      Bundle localBundle1 = new Bundle();
      localBundle1.putInt(ByteStrings.decode(new byte[0], new byte[0]), 512);
      AnalyticsCore.getInstance().sendCommand(localBundle1);
      long l2 = System.currentTimeMillis();
      // Measured before lastStoppedAt is overwritten below: a gap over 60,000 ms or a backward
      // clock takes the reportForeground path, which adds the state notification.
      long l3 = l2 - this.lastStoppedAt;
      if ((l3 < 0L) || (l3 > 60000L))
        reportForeground(activity, localObject);
      else
        reportStop(activity, localObject);
      AnalyticsCore.getInstance().notifyState(2048);
      // Updated only when the whole app goes to the background, so onActivityStarted measures its
      // gap from here.
      this.lastStoppedAt = l2;
      AnalyticsCore.getInstance().onAppBackground();
      return;
    }
    // Another activity is still started, so only this activity's duration is reported.
    reportStop(activity, localObject);
  }

  public final void reportStop(Activity activity, String str)
  {
    reportActivity(activity, str);
  }

  // True once per day: the stored start of day is replaced when it changes.
  public final boolean isNewDay()
  {
    Calendar calendar = null;
    long millis = 0;
    boolean flag = false;
    try
    {
      // If the time zone lookup throws, the method returns false and no new-day session starts.
      calendar = Calendar.getInstance(TimeZone.getTimeZone(ByteStrings.decode(new byte[0], new byte[0])));
    }
    catch (Exception e)
    {
      return flag;
    }
    // Truncates the current time to midnight in that zone, giving the day's start in epoch
    // milliseconds.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    millis = calendar.getTimeInMillis();
    // The stored value defaults to 0, so on the first call the two always differ, true is
    // returned, and today's midnight is saved.
    long l = PrefsStore.getLongSession(ByteStrings.decode(new byte[0], new byte[0]), 0L);
    if (millis != l)
      PrefsStore.putLong(ByteStrings.decode(new byte[0], new byte[0]), millis);
    if (millis != l)
      flag = true;
    return flag;
  }

  /**
   * Session-start event holding the app id, the activity class name and paramString2; it is logged
   * with logEvent rather than through an EventBuilder.
   */
  public final void reportEvent(String name, String paramString2)
  {
    Bundle paramBundle = new Bundle();
    paramBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), SdkFacade.getAppId2());
    paramBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), name);
    paramBundle.putString(ByteStrings.decode(new byte[0], new byte[0]), paramString2);
    StatsReporter.tracker().logEvent(84019829, paramBundle);
  }

  public final int queryProcessStat(int paramInt)
  {
    // The result is compared with 0 in onActivityStopped and stands for the activities still
    // started in this process.
    return AnalyticsCore.getInstance().updateActivityCount(android.os.Process.myPid(), paramInt);
  }
}

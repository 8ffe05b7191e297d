/*
 * Keeps a static ring buffer of activity lifecycle events and a weak reference to the most
 * recently created activity. Constructing an instance registers it for lifecycle callbacks. After
 * that, each created, started, resumed, paused, stopped or destroyed event appends "class name
 * plus separator plus event" through record. When a crash is collected, storeLog writes the
 * buffer, oldest first and numbered from zero, as one string under memoryStoreKey. cleanUp
 * finishes the tracked activity if it is still alive. All buffer state is static and guarded by
 * lock, so every instance shares one log.
 */
package crashreport.sdk.crash.collector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

import app.mobile.core.main.util.ByteStrings;

public class ActivityTracker extends BaseCollector implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak so the tracker never keeps an activity alive. It is null until the first
     * onActivityCreated, and reset by onActivityDestroyed or cleanUp.
     */
    public static WeakReference<Activity> currentActivity;
    public static final String memoryStoreKey = ByteStrings.decode(new byte[]{}, new byte[]{});
    /**
     * Guards logEntries and logIndex across the lifecycle thread and the crash-collection thread.
     */
    public static final Object lock;
    public static int maxLogSize;
    public static String[] logEntries;
    /**
     * Next slot to write, from 0 to maxLogSize inclusive. It can equal maxLogSize after a write,
     * because wrapping happens lazily at the start of the next record.
     */
    public static int logIndex;
    public Application application;

    static {
        lock = new Object();
        maxLogSize = 50;
        logEntries = new String[maxLogSize];
        logIndex = 0;
    }

    public ActivityTracker(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    // Appends an entry to the ring buffer, overwriting the oldest once it is full.
    public static void record(String tag, String event) {
        event = tag + ByteStrings.decode(new byte[]{}, new byte[]{}) + event;
        synchronized (lock) {
            // Wrapping before the write lets logIndex reach maxLogSize. storeLog then treats the
            // whole buffer as written in order from slot 0.
            if (logIndex >= maxLogSize) {
                logIndex = 0;
            }
            logEntries[logIndex] = event;
            ++logIndex;
        }
    }

    @Override
    public void cleanUp() {
        if (currentActivity != null) {
            Activity activity = currentActivity.get();
            if (activity != null) {
                // Only a still-referenced activity is finished. If the referent was already
                // collected, the stale reference stays.
                activity.finish();
                currentActivity = null;
            }
        }
    }

    public final void storeLog(HeraStore heraStore) {
        synchronized (lock) {
            StringBuilder builder = new StringBuilder();
            try {
                // Oldest entries start at logIndex, then wrap around to the start of the buffer.
                int index = logIndex;
                int count = 0;
                // Example with 52 records: records 51 and 52 overwrote slots 0 and 1, so logIndex
                // is 2. This loop emits slots 2..49 (records 3..50) as entries 0..47. The next
                // loop emits slots 0..1 as 48..49.
                while (index < maxLogSize) {
                    // Null slots exist only before the buffer first fills, and they are skipped so
                    // numbering stays dense.
                    if (logEntries[index] != null) {
                        builder.append(count);
                        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                        builder.append(logEntries[index]);
                        builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                        ++count;
                    }
                    ++index;
                }
                for (index = 0; index < logIndex; ++index) {
                    if (logEntries[index] == null) continue;
                    builder.append(count);
                    builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                    builder.append(logEntries[index]);
                    builder.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                    ++count;
                }
            } catch (Throwable throwable) {
            }
            heraStore.getMemoryStore().putValue(memoryStoreKey, builder.toString());
            return;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        String name = activity.getClass().getSimpleName();
        ActivityTracker.record(name, ByteStrings.decode(new byte[]{}, new byte[]{}));
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String name = activity.getClass().getSimpleName();
        ActivityTracker.record(name, ByteStrings.decode(new byte[]{}, new byte[]{}));
        // Only the tracked activity clears the reference. Destroying an older activity leaves a
        // newer tracked one in place.
        if (currentActivity != null && activity == currentActivity.get()) {
            currentActivity.clear();
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String name = activity.getClass().getSimpleName();
        ActivityTracker.record(name, ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String name = activity.getClass().getSimpleName();
        ActivityTracker.record(name, ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String name = activity.getClass().getSimpleName();
        ActivityTracker.record(name, ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String name = activity.getClass().getSimpleName();
        ActivityTracker.record(name, ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void collect(HeraStore heraStore, Thread thread, Throwable throwable) {
        this.storeLog(heraStore);
    }
}

package sdk.core.internal.storage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import engine.dispatch.BackgroundExecutor;

/**
 * Records a timestamp per key and reports the time elapsed since it was recorded.
 */
public class TimestampCache {

    public static final HashMap<String, Long> timestamps = new HashMap<>(20);
    public static long lastCleanupTime = System.currentTimeMillis();

    /**
     * Record the current timestamp for a given key.
     */
    public static synchronized void record(String key) {
        timestamps.put(key, System.currentTimeMillis());
        cleanupIfDue();
    }

    /**
     * Returns the time in millis elapsed since the key was recorded,
     * or -1 if the key is unknown or its timestamp lies in the future.
     */
    public static synchronized long getElapsed(String key) {
        if (timestamps.containsKey(key)) {
            long saved = timestamps.get(key).longValue();
            long current = System.currentTimeMillis();

            if (current >= saved) {
                return current - saved;
            }
        }

        cleanupIfDue();
        return -1L;
    }

    /**
     * At most every 2 hours, schedules removal of stale entries.
     */
    public static synchronized void cleanupIfDue() {
        long now = System.currentTimeMillis();
        if (now - lastCleanupTime > TimeUnit.HOURS.toMillis(2)) {
            BackgroundExecutor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    long currentTime = System.currentTimeMillis();
                    synchronized (TimestampCache.class) {
                        Iterator<Map.Entry<String, Long>> iterator =
                                TimestampCache.getTimestamps().entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry<String, Long> entry = iterator.next();
                            long value = entry.getValue().longValue();

                            // remove if future timestamp or older than 6 hours
                            if (value > currentTime || currentTime - value > 21600000L) {
                                iterator.remove();
                            }
                        }
                    }
                }
            });

            lastCleanupTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns the backing map.
     */
    public static HashMap getTimestamps() {
        return timestamps;
    }
}

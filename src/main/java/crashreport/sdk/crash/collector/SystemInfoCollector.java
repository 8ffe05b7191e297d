/*
 * Records heap usage and the heap limit as short strings when a crash is collected. On an
 * OutOfMemoryError it may also write a heap dump into the report's file store. The dump happens
 * only if free space on the data partition exceeds the used heap plus a fixed margin. A filter
 * strategy is set to STACK after a dump.
 */
package crashreport.sdk.crash.collector;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import java.io.IOException;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

import app.mobile.core.main.util.ByteStrings;

public class SystemInfoCollector extends BaseCollector {
    /**
     * Divides by 1024 at most twice, truncating. 500 gives "500" with no unit. 5000 gives 4 plus
     * the first unit. 1572864 gives 1536 and then 1, plus the second unit.
     */
    public static String formatBytes(long size) {
        String unit = null;
        if (size >= 1024L) {
            unit = ByteStrings.decode(new byte[]{}, new byte[]{});
            size /= 1024L;
            if (size >= 1024L) {
                unit = ByteStrings.decode(new byte[]{}, new byte[]{});
                size /= 1024L;
            }
        }
        StringBuilder stringBuilder = new StringBuilder(Long.toString(size));
        if (unit != null) {
            stringBuilder.append(unit);
        }
        return stringBuilder.toString();
    }

    public static boolean isDefaultProcess(String name) {
        // The constant is the receiver of equals, so a null name returns false instead of
        // throwing.
        return ByteStrings.decode(new byte[]{}, new byte[]{}).equals(name);
    }

    public static long availableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        if (Build.VERSION.SDK_INT >= 18) {
            // API 18 and above expose long getters. Below that, the int results are cast to long
            // before multiplying, so the product cannot overflow int.
            return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        }
        return (long)statFs.getBlockSize() * (long)statFs.getAvailableBlocks();
    }

    @Override
    public void collect(HeraStore heraStore, Thread thread, Throwable throwable) {
        long freeStorage;
        Runtime runtime = Runtime.getRuntime();
        // Used heap is allocated heap minus its free part, so it excludes heap the runtime has not
        // yet claimed.
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        heraStore.getMemoryStore().putValue(ByteStrings.decode(new byte[]{}, new byte[]{}), SystemInfoCollector.formatBytes(usedMemory));
        heraStore.getMemoryStore().putValue(ByteStrings.decode(new byte[]{}, new byte[]{}), SystemInfoCollector.formatBytes(maxMemory));
        try {
            freeStorage = SystemInfoCollector.availableStorage();
            // Dump the heap on OOM only if storage holds the used heap plus 100 MB.
            if (throwable instanceof OutOfMemoryError && freeStorage > usedMemory + 104857600L) {
                Debug.dumpHprofData(heraStore.getFileStore().putByFile(ByteStrings.decode(new byte[]{}, new byte[]{})).getAbsolutePath());
                heraStore.setFilterStrategy(ByteStrings.decode(new byte[]{}, new byte[]{}), HeraStore.FilterStrategy.STACK);
            }
        } catch (IOException ignored) {
            return;
        }
    }
}

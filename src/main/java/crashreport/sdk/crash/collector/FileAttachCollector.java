/*
 * Attaches every file in a fixed subfolder of the external cache directory to a crash report.
 * Before copying, it calls a static String method found by reflection. Each file is copied into
 * the store's file area under a name that carries a required prefix. A filter strategy is then set
 * to REPORT.
 */
package crashreport.sdk.crash.collector;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

import app.mobile.core.main.util.ByteStrings;

public class FileAttachCollector extends BaseCollector {
    public final Context context;

    public FileAttachCollector(Context context) {
        this.context = context;
    }

    // Calls a static String method looked up by reflection; failures are ignored.
    public final void invokeHook(String value) {
        try {
            // Class and method names are resolved at run time. A missing class or method, or an
            // exception thrown by the target, lands in the catch and is ignored.
            Class<?> clazz = Class.forName(ByteStrings.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(ByteStrings.decode(new byte[]{}, new byte[]{}), String.class);
            method.setAccessible(true);
            // The receiver is null because the looked-up method must be static.
            method.invoke(null, new Object[]{value});
            return;
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public void collect(HeraStore heraStore, Thread thread, Throwable throwable) {
        // The subfolder path is appended to the external cache directory path. If the folder does
        // not exist, nothing is attached and the hook is not called.
        File directory = new File(this.context.getExternalCacheDir().getPath() + ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (directory.exists()) {
            this.invokeHook(ByteStrings.decode(new byte[]{}, new byte[]{}));
            File[] files = directory.listFiles();
            // listFiles returns null when the path is not a readable directory, and then nothing
            // is copied.
            if (files != null) {
                for (File file : files) {
                    try {
                        String name = file.getName();
                        // Names lacking the prefix get it prepended. Names that already start with
                        // it are used unchanged, so the prefix is never doubled.
                        if (!name.startsWith(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                            name = ByteStrings.decode(new byte[]{}, new byte[]{}) + name;
                        }
                        heraStore.getFileStore().putByCopy(name, file);
                        heraStore.setFilterStrategy(ByteStrings.decode(new byte[]{}, new byte[]{}), HeraStore.FilterStrategy.REPORT);
                        continue;
                    }
                    catch (Throwable ignored) {
                    }
                }
                return;
            }
        }
    }
}

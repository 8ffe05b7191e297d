/*
 * Copies one fixed file, named by a decoded path, into the crash store's memory store under a
 * decoded name; any failure is swallowed, so collection carries on.
 */
package app.crash.report.collectors;

import java.io.File;

import app.mobile.core.main.util.ByteStrings;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class FileCollector extends BaseCollector {
    @Override
    public void collect(HeraStore store, Thread thread, Throwable throwable) {
        File file = new File(ByteStrings.decode(new byte[0], new byte[0]));
        try {
            store.getMemoryStore().putFile(ByteStrings.decode(new byte[0], new byte[0]), file);
        } catch (Throwable ignored) {
        }
    }
}

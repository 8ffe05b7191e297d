/*
 * Runs an external command whose program and five arguments are decoded strings. It stores the
 * process's standard output stream in the crash store's memory store under a decoded name. Any
 * failure to start the process or store its output is ignored, and this method does not wait for
 * the process to end.
 */
package app.crash.report.collectors;

import java.io.InputStream;
import java.util.ArrayList;

import app.mobile.core.main.util.ByteStrings;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class ProcessOutputCollector extends BaseCollector {
    @Override
    public void collect(HeraStore store, Thread thread, Throwable throwable) {
        ArrayList command = new ArrayList();
        command.add(ByteStrings.decode(new byte[0], new byte[0]));
        command.add(ByteStrings.decode(new byte[0], new byte[0]));
        command.add(ByteStrings.decode(new byte[0], new byte[0]));
        command.add(ByteStrings.decode(new byte[0], new byte[0]));
        command.add(ByteStrings.decode(new byte[0], new byte[0]));
        command.add(ByteStrings.decode(new byte[0], new byte[0]));
        try {
            InputStream inputStream = Runtime.getRuntime().exec((String[]) command.toArray(new String[command.size()])).getInputStream();
            store.getMemoryStore().putFile(ByteStrings.decode(new byte[0], new byte[0]), inputStream);
        } catch (Throwable ignored) {
        }
    }
}

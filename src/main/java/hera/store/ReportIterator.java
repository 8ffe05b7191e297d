/*
 * Turns saved crash report files into CrashResult objects one at a time as the caller iterates.
 * Each next() advances the file iterator, records the file as current, and builds a fresh
 * CacheStore by running four collectors against a throwable whose stack trace is the file's text.
 * AppInfoSource reads the shared report and current, so the report ID it gives reflects whichever
 * file next() last returned. remove() deletes that same file, so it has to come after a next()
 * call.
 */
package hera.store;

import android.content.Context;

import java.io.File;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;

import app.mobile.core.main.util.ByteStrings;
import dalnotix.handler.CrashReportFactory;
import crash.core.CrashResult;
import sii.enSttlcpf.CrashReport;
import diagnostics.info.crash.collectors.AppInfoCollector;
import diagnostics.info.crash.collectors.ExtraInfoCollector;
import app.crash.report.collectors.ProcessOutputCollector;
import crashreport.sdk.crash.collector.SystemInfoCollector;
import hera.util.DeviceInfoUtils;

/**
 * The report iterator. A {@code ReportIterator} iterates a list of old crash
 * report files and returns a crash result when its {@link #next()} is invoked.
 * The {@link #remove()} method deletes the current report file.
 */
public class ReportIterator implements Iterator<CrashResult> {

    public final List files;
    public final Context context;
    public final CrashReport report;
    public Iterator<File> it;
    /**
     * The file last returned by next(). It is null until the first next(), and both getReportId
     * and remove() read it.
     */
    public File current;

    // The property collectors.
    public AppInfoCollector appInfoCollector;
    public SystemInfoCollector systemInfoCollector;
    public ExtraInfoCollector extraInfoCollector;
    public ProcessOutputCollector deviceCollector;

    /**
     * The collectors are built once and reused for every file loaded by this iterator.
     */
    public ReportIterator(List files, Context context, CrashReport report) {
        this.files = files;
        this.context = context;
        this.report = report;
        it = this.files.iterator();
        appInfoCollector = new AppInfoCollector(context, new ReportIterator.AppInfoSource());
        systemInfoCollector = new SystemInfoCollector();
        extraInfoCollector = new ExtraInfoCollector(context);
        deviceCollector = new ProcessOutputCollector();
    }

    public class AppInfoSource implements AppInfoCollector.Source {
        @Override
        public String getAppId() {
            return report.threadName;
        }
        @Override
        public String getVersion() {
            return report.versionName;
        }
        @Override
        public String getReportId() {
            // Returns the name up to the last separator. For example, if the separator sits at
            // index 5, the result is the first 5 characters. If the separator is absent or at
            // index 0, the whole name is returned.
            String fileName = current.getName();
            int separatorIndex = fileName.lastIndexOf(ByteStrings.fromBytes(new byte[] { -34 }, new byte[] {}));
            if (separatorIndex > 0) {
                return fileName.substring(0, separatorIndex);
            }
            return fileName;
        }
        @Override
        public String getProcessName() {
            return report.processName;
        }
    }

    public final CrashResult loadReport(File file) {
        final String text = DeviceInfoUtils.readText(file);
        // An unreadable or empty file yields null, so next() can return null for that entry.
        if (text == null || text.length() == 0) return null;

        final CacheStore cacheStore = CrashReportFactory.create(context,
                null);
        // Replays the saved report text as this throwable's stack trace.
        final Throwable error = new Throwable() {
            public void printStackTrace(PrintWriter err) {
                err.write(text);
                err.write(ByteStrings.fromBytes(new byte[] {}, new byte[] {}));
            }
        };
        // Each collector runs in its own try, so one failure still leaves the others' data in the
        // packed result.
        try {
            appInfoCollector.collect(cacheStore, null, error);
        } catch (Throwable t) {
            // Ignored.
        }
        try {
            systemInfoCollector.collect(cacheStore, null, error);
        } catch (Throwable t) {
            // Ignored.
        }
        try {
            extraInfoCollector.collect(cacheStore, null, error);
        } catch (Throwable t) {
            // Ignored.
        }
        try {
            deviceCollector.collect(cacheStore, null, error);
        } catch (Throwable t) {
            // Ignored.
        }
        try {
            // If packing fails, the method falls through and returns null.
            return cacheStore.pack(context);
        } catch (Throwable e) {
            // Ignored.
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public CrashResult next() {
        return loadNext();
    }

    @Override
    public void remove() {
        // Deletes only the file on disk; the files list and its iterator are unchanged.
        current.delete();
    }

    public CrashResult loadNext() {
        // it.next() throws NoSuchElementException once the list is exhausted, so callers check
        // hasNext() first.
        current = it.next();
        return loadReport(current);
    }
}

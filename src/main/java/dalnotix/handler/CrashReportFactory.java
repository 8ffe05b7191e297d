package dalnotix.handler;

import android.content.Context;

import java.io.File;

import hera.store.CacheStore;

/** Makes the store a new crash report is collected into. */
public final class CrashReportFactory {
    public static CacheStore create(Context context, Throwable throwable) {
        // Named by the current time in ms. For example, 1234 gives directory 1234 and file
        // 1234.parcel. Two reports made in the same millisecond get the same paths.
        String name = String.valueOf(System.currentTimeMillis());
        File reports = StorageUtils.getReportsDir(context);
        return new CacheStore(new File(reports, name), new File(reports, name + ".parcel"), throwable);
    }
}

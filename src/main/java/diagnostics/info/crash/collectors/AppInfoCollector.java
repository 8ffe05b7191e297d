/*
 * Writes five identity values into a report's memory store: the package name from the context and
 * four values from the Source the caller supplies. The thread and throwable passed to collect are
 * not read.
 */
package diagnostics.info.crash.collectors;

import android.content.Context;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

/** Adds the app's identity, as its source gives it, to a report rebuilt from an old report file. */
public class AppInfoCollector extends BaseCollector {

    public interface Source {
        String getAppId();

        String getVersion();

        String getReportId();

        String getProcessName();
    }

    public final Context context;
    public final Source source;

    public AppInfoCollector(Context context, Source source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable throwable) {
        // Each source value is stored under a fixed key, such as app_id or report_id.
        HeraStore.MemoryStore values = store.getMemoryStore();
        values.putValue("package", context.getPackageName());
        values.putValue("app_id", source.getAppId());
        values.putValue("version", source.getVersion());
        values.putValue("report_id", source.getReportId());
        values.putValue("process", source.getProcessName());
    }
}

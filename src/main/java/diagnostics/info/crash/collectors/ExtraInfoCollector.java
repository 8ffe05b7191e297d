package diagnostics.info.crash.collectors;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

/** Adds the device, its system and its locale to a report rebuilt from an old report file. */
public class ExtraInfoCollector extends BaseCollector {
    public final Context context;

    public ExtraInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable throwable) {
        HeraStore.MemoryStore values = store.getMemoryStore();
        // These describe the device at collection time, not the moment the old report was written.
        values.putValue("model", Build.MANUFACTURER + " " + Build.MODEL);
        // Stored as a string, e.g. "33".
        values.putValue("sdk", String.valueOf(Build.VERSION.SDK_INT));
        values.putValue("locale", Locale.getDefault().toString());
        values.putValue("timezone", TimeZone.getDefault().getID());
    }
}

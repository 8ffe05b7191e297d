package sdk.tagging.remote.stats.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import sdk.client.core.SdkFacade;
import sdk.tagging.remote.stats.StatsLogger;

/**
 * Reports a step of the tag upload: into the stats pipeline, and kept (its values as text) as the last report in
 * the prefs "user_tag_report".
 */
public final class BundleReporter {
    public static final String PREFS = "user_tag_report";

    private BundleReporter() {
    }

    public static void report(Bundle bundle) {
        SharedPreferences.Editor editor = SdkFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().clear();
        for (String key : bundle.keySet()) {
            editor.putString(key, String.valueOf(bundle.get(key)));
        }
        editor.apply();
        StatsLogger.logEvent(0, bundle, false);
    }
}

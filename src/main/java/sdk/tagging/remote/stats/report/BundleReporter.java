package sdk.tagging.remote.stats.report;

import android.os.Bundle;

import sdk.tagging.remote.stats.StatsLogger;

/**
 * Reports a step of the tag upload into the stats pipeline.
 */
public final class BundleReporter {

    private BundleReporter() {
    }

    public static void report(Bundle bundle) {
        // Always event type 0, under the user tag category.
        StatsLogger.logEvent(0, bundle, false);
    }
}

/*
 * Starts the analytics pipeline through AnalyticsStarter and hands out EventLogger instances.
 * Every logger call builds a new one, so a caller that wants one logger must keep it. The Context
 * overload files events under the app's package name. Report pairs an int type with a Bundle.
 */
package org.alex.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import sdk.analytics.config.AnalyticsConfig;
import sdk.analytics.core.session.AnalyticsStarter;
import sdk.core.app.stats.event.logger.EventLogger;

/**
 * Entry point of the analytics pipeline: starts it and hands out loggers by category.
 */
public final class Alex {

    public enum FlushBehavior {
        AUTO,
        EXPLICIT_ONLY
    }

    /** A report that waits until the pipeline has started. */
    public static final class Report {
        public final int type;
        public final Bundle data;

        public Report(int type, Bundle data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Gives the same result as getEventLogger(String): two calls with one category still give two
     * separate loggers.
     */
    public static EventLogger getLogger(String category) {
        return new EventLogger(category);
    }

    public static EventLogger getEventLogger(String category) {
        return new EventLogger(category);
    }

    public static EventLogger getEventLogger(Context context) {
        return new EventLogger(context.getPackageName());
    }

    /** Starts the pipeline with the app's config class (once; later calls return at once). */
    public static void init(Application application, Class<? extends AnalyticsConfig> configClass) {
        AnalyticsStarter.init(application, configClass);
    }
}

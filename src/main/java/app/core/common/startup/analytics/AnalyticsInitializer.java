/*
 * Registers analytics at app startup through a shared singleton whose setup passes the application
 * and the AnalyticsSettings type to Alex.init.
 */
package app.core.common.startup.analytics;

import android.app.Application;

import org.alex.analytics.Alex;

import sdk.core.common.startup.base.ModuleInitializer;

public final class AnalyticsInitializer extends ModuleInitializer {

    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    @Override
    public void setup(Application application) {
        Alex.init(application, AnalyticsSettings.class);
    }

}

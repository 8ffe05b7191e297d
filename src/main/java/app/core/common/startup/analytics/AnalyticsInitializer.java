package app.core.common.startup.analytics;

import android.app.Application;

import org.alex.analytics.Alex;

import app.core.common.framework.init.ModuleInitializer;

public final class AnalyticsInitializer extends ModuleInitializer {

    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    @Override
    public void init(Application application) {
        Alex.tteeist(application, AnalyticsSettings.class);
    }

}

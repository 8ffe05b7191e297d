/*
 * Starts the analytics module and supplies its configuration. setup hands init to TaskRunner, and
 * init passes the application and the AnalyticsConfigSource class to AnalyticsStarter, so the
 * starter receives a class rather than an instance. AnalyticsConfigSource builds its three names
 * from the current package name and answers string, int and long lookups from CloudController
 * settings.
 */
package sdk.core.common.integration.analytics;

import android.app.Application;

import sdk.analytics.core.session.AnalyticsStarter;
import draralin.te.ConfigSource;
import sdk.cloud.core.control.CloudController;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.modules.base.services.AppInfo;
import sdk.core.common.startup.base.ModuleInitializer;
import app.mobile.core.main.util.ByteStrings;

import sdk.client.core.SdkFacade;

import tasks.TaskRunner;

public final class AnalyticsInitializer extends ModuleInitializer {

    public static final AnalyticsInitializer INSTANCE = new AnalyticsInitializer();

    @Override
    public void setup(Application application) {
        // init is handed to TaskRunner.execute rather than called here, so when
        // AnalyticsStarter.init runs is decided by TaskRunner.
        TaskRunner.execute(() -> init(application));
    }

    public static final Unit init(Application application) {
        AnalyticsStarter.init(application, AnalyticsConfigSource.class);
        return Unit.INSTANCE;
    }

    public static final class AnalyticsConfigSource extends ConfigSource {

        @Override
        public String getSecondaryName() {
            String packageName = AppInfo.INSTANCE.get().getPackageName(SdkFacade.getContext());
            // The name is the package name with a ByteStrings.text result before and after it, and
            // the other two name getters build theirs the same way.
            return ByteStrings.text(new byte[]{}, new byte[]{}) + packageName + ByteStrings.text(new byte[]{}, new byte[]{});
        }

        @Override
        public String getName() {
            String packageName = AppInfo.INSTANCE.get().getPackageName(SdkFacade.getContext());
            return ByteStrings.text(new byte[]{}, new byte[]{}) + packageName + ByteStrings.text(new byte[]{}, new byte[]{});
        }

        @Override
        public String getTertiaryName() {
            String packageName = AppInfo.INSTANCE.get().getPackageName(SdkFacade.getContext());
            return ByteStrings.text(new byte[]{}, new byte[]{}) + packageName + ByteStrings.text(new byte[]{}, new byte[]{});
        }

        @Override
        public String getString(String name, String defaultValue) {
            String value = CloudController.getStringSetting(name, defaultValue);
            // checkNotNull throws if CloudController returns null, so callers never get null back,
            // even when they pass a null defaultValue.
            Intrinsics.checkNotNull(value);
            return value;
        }

        @Override
        public int getInt(String name, int defaultValue) {
            // No null check is needed here or in getLong because the results are primitives.
            return CloudController.getIntSetting(name, defaultValue);
        }

        @Override
        public long getLong(String name, long defaultValue) {
            return CloudController.getLongSetting(name, defaultValue);
        }
    }
}

package sdk.core.common.integration.crash;

import android.app.Application;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraCrashConfig;

import dalnotix.handler.CrashHandler;

import sdk.core.common.env.AppInfo;
import sdk.core.common.integration.IntegrationProvider;
import sdk.core.common.startup.base.ModuleInitializer;
import app.mobile.core.main.util.ByteStrings;

public final class CrashInitializer extends ModuleInitializer {

    public static final CrashInitializer INSTANCE;

    static {
        ByteStrings.text(new byte[]{}, new byte[]{});
        INSTANCE = new CrashInitializer();
    }

    @Override
    public void setup(final Application application) {
        HeraCrashConfig config = new HeraCrashConfig() {

            @Override
            public String ioadisnf() {
                IntegrationProvider provider = IntegrationProvider.Companion.getInstance();
                String name = provider == null ? null : provider.getCrashIdentifier(application);
                // Without a provided value, build one around the package name
                if (name == null) {
                    String packageName = AppInfo.Companion.getInstance().getPackageName(application);
                    name = ByteStrings.text(new byte[]{}, new byte[]{}) + packageName + ByteStrings.text(new byte[]{}, new byte[]{});
                }
                return name;
            }
        };
        IntegrationProvider provider = IntegrationProvider.Companion.getInstance();
        Iterable collectors = provider == null ? null : provider.getCrashCollectors(application);
        if (collectors != null) {
            for (BaseCollector collector : (Iterable<BaseCollector>) collectors) {
                config.eS(collector);
            }
        }
        CrashHandler.installUnlessIgnored(config);
    }
}

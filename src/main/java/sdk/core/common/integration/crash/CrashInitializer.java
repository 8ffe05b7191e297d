/*
 * Installs crash handling with a configuration taken from an optional CrashConfigProvider. setup
 * builds a HeraCrashConfig whose tag comes from the provider or, failing that, from the package
 * name. It adds each collector the provider returns, then passes the config to
 * CrashHandler.installUnlessIgnored. The provider is looked up separately in getTag and in setup,
 * so each sees whatever COMPANION.get returns at that moment.
 */
package sdk.core.common.integration.crash;

import android.app.Application;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraCrashConfig;

import dalnotix.handler.CrashHandler;

import app.modules.base.services.AppInfo;
import app.feature.base.crash.CrashConfigProvider;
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
            public String getTag() {
                // The tag is worked out again on every getTag call and is not cached.
                CrashConfigProvider provider = CrashConfigProvider.COMPANION.get();
                String name = provider == null ? null : provider.getCrashIdentifier(application);
                // Without a provided value, build one around the package name
                if (name == null) {
                    String packageName = AppInfo.INSTANCE.get().getPackageName(application);
                    name = ByteStrings.text(new byte[]{}, new byte[]{}) + packageName + ByteStrings.text(new byte[]{}, new byte[]{});
                }
                return name;
            }
        };
        CrashConfigProvider provider = CrashConfigProvider.COMPANION.get();
        // A null provider or a null collector list leaves the config with no added collectors.
        Iterable collectors = provider == null ? null : provider.getCollectors(application);
        if (collectors != null) {
            // The raw Iterable is cast, so any element that is not a BaseCollector throws
            // ClassCastException here.
            for (BaseCollector collector : (Iterable<BaseCollector>) collectors) {
                config.addCollector(collector);
            }
        }
        // Install comes last so the config already holds every collector.
        CrashHandler.installUnlessIgnored(config);
    }
}

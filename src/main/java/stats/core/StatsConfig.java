/*
 * Process-wide holder of the analytics config wrapper, built from a class name, and source of the
 * base parameters for uploads. The pipeline counts as enabled only once a config is set and
 * Settings allows it.
 */
package stats.core;

import android.os.Bundle;

import draralin.Siia.tteeist.enSttlcpf.ConfigWrapper;
import sdk.client.core.SdkFacade;
import sdk.core.internal.storage.AppInfo;
import sdk.core.internal.storage.Settings;

/**
 * The config class of the analytics pipeline and the parameters every upload carries.
 */
public class StatsConfig {

    private static final StatsConfig INSTANCE = new StatsConfig();

    /**
     * volatile, so a config set on one thread is seen by threads reading it without a lock.
     */
    private volatile ConfigWrapper config;

    public static StatsConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigClass(String className) throws Exception {
        config = new ConfigWrapper(className);
    }

    public ConfigWrapper getConfig() {
        return config;
    }

    public boolean isEnabled() {
        return config != null && Settings.isEnabled();
    }

    public Bundle getBaseParams() {
        Bundle bundle = new Bundle();
        bundle.putString("package", SdkFacade.getContext().getPackageName());
        bundle.putString("model", AppInfo.getModel());
        bundle.putString("os_version", SdkFacade.getOsVersion());
        bundle.putString("device_id", SdkFacade.getDeviceId());
        // Until setConfigClass succeeds, the bundle holds only device fields, with no app key,
        // channel or version code.
        if (config != null) {
            bundle.putString("app_key", config.getAppKey());
            bundle.putString("channel", config.getChannel());
            bundle.putInt("version_code", config.getVersionCode());
        }
        return bundle;
    }
}

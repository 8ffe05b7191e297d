/*
 * Configures and starts the vendor service SDK at app startup, gated by StartupConfig. setup
 * builds a ServiceConfig from the host SDK's app id and version data, registers the app key,
 * initializes the SDK with the distribution channel, then starts SdkLauncher.
 */
package app.core.common.startup.service;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import sdk.core.common.startup.base.ModuleInitializer;
import app.modules.base.services.AppInfo;
import app.core.common.startup.StartupConfig;
import app.mobile.core.main.util.ByteStrings;

import sdk.client.core.SdkFacade;
import sdk.launch.core.SdkLauncher;

import vendor.service.core.ServiceConfig;
import vendor.service.core.ServiceKeys;
import vendor.service.core.ServiceSdk;

public final class ServiceSdkInitializer extends ModuleInitializer {

    public static final ServiceSdkInitializer INSTANCE;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        INSTANCE = new ServiceSdkInitializer();
    }

    @Override
    public void setup(Application application) {
        StartupConfig startupConfig = StartupConfig.Companion.getInstance();
        // Initializes when no startup config is available or it is enabled.
        boolean enabled = startupConfig == null ? true : startupConfig.isEnabled();
        if (enabled) {
            ServiceConfig builder = new ServiceConfig();
            String appId = SdkFacade.getAppId();
            // The app id gets a decoded prefix before it goes into the vendor config.
            builder.setAppId(Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), appId));
            builder.setVersionName(SdkFacade.getVersionName());
            builder.setVersionCode(SdkFacade.getVersionCode());
            String appKey = SdkFacade.getAppKey();
            // The app key is registered under a decoded label before ServiceSdk.initialize runs.
            ServiceKeys.INSTANCE.register(application, ByteStrings.decode(new byte[]{}, new byte[]{}), appKey);
            String channel = AppInfo.INSTANCE.get().getChannel(application);
            // A null channel from AppInfo is passed as an empty string.
            ServiceSdk.initialize(application, channel == null ? "" : channel, false, builder);
            // Runs only inside the enabled branch, after the SDK initialize call returns.
            SdkLauncher.start();
        }
    }

}

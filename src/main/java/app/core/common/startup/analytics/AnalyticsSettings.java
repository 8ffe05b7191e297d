/*
 * Supplies the analytics configuration, two addresses and a region, each rebuilt on every call by
 * placing the package name that AppInfo reports for the SDK context between a decoded prefix and a
 * decoded suffix.
 */
package app.core.common.startup.analytics;

import app.modules.base.services.AppInfo;
import app.mobile.core.main.util.ByteStrings;

import sdk.analytics.config.AnalyticsConfig;

import sdk.client.core.SdkFacade;

public final class AnalyticsSettings extends AnalyticsConfig {
    @Override
    public String getPrimaryAddress() {
        // Only the package name varies at run time, so builds with different package names produce
        // different values here.
        return ByteStrings.decode(new byte[]{}, new byte[]{})
                + AppInfo.INSTANCE.get().getPackageName(SdkFacade.getContext())
                + ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecondaryAddress() {
        return ByteStrings.decode(new byte[]{}, new byte[]{})
                + AppInfo.INSTANCE.get().getPackageName(SdkFacade.getContext())
                + ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getRegion() {
        return ByteStrings.decode(new byte[]{}, new byte[]{})
                + AppInfo.INSTANCE.get().getPackageName(SdkFacade.getContext())
                + ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}

package app.core.common.startup.analytics;

import app.core.common.info.AppInfo;
import app.mobile.core.main.util.ByteStrings;

import sdk.analytics.config.AnalyticsConfig;

import vendor.runtime.app.holder.ContextHolder;

public final class AnalyticsSettings extends AnalyticsConfig {
    @Override
    public String getPrimaryAddress() {
        return ByteStrings.decode(new byte[]{}, new byte[]{})
                + AppInfo.Companion.getInstance().getPackageName(ContextHolder.getContext())
                + ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecondaryAddress() {
        return ByteStrings.decode(new byte[]{}, new byte[]{})
                + AppInfo.Companion.getInstance().getPackageName(ContextHolder.getContext())
                + ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getRegion() {
        return ByteStrings.decode(new byte[]{}, new byte[]{})
                + AppInfo.Companion.getInstance().getPackageName(ContextHolder.getContext())
                + ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}

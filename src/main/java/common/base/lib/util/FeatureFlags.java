/*
 * Reads two upload switches from the cloud config through SdkFacade. Each switch is on only when
 * its value is exactly "1", and off when the key is absent, since the default is "0".
 */
package common.base.lib.util;

import android.content.Context;

import sdk.client.core.SdkFacade;

/**
 * Upload flags set by the cloud config.
 */
public class FeatureFlags {

    public static boolean isUrlReportEnabled(Context context) {
        return "1".equals(SdkFacade.getConfig("report_urls", "0"));
    }

    public static boolean isExtraParamsEnabled(Context context) {
        return "1".equals(SdkFacade.getConfig("report_extra_params", "0"));
    }
}

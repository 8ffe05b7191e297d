package sdk.common.core.util;

import android.content.Context;

import sdk.client.core.SdkFacade;

/**
 * Numbered feature switches of the cloud config; a switch is off until the config sets it to 1.
 */
public class FeatureSwitch {

    public static boolean isOn(Context context, int number) {
        // Number 3, for instance, reads key "feature_switch_3"; only "1" turns it on.
        return "1".equals(SdkFacade.getConfig("feature_switch_" + number, "0"));
    }
}

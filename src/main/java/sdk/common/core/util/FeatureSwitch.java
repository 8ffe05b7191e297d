package sdk.common.core.util;

import android.content.Context;

import sdk.client.core.SdkFacade;

/**
 * Numbered feature switches of the cloud config; a switch is on unless the config sets it to 0.
 */
public class FeatureSwitch {

    public static boolean isOn(Context context, int number) {
        return !"0".equals(SdkFacade.getConfig("feature_switch_" + number, "1"));
    }
}

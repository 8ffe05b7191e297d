package common.base.lib.config;

import android.content.Context;

import sdk.client.core.SdkFacade;

/**
 * Whether uploads carry the extra app and device fields (set by the cloud config).
 */
public class AcmMode {

    public static boolean isActive(Context context) {
        // Only the exact value "1" turns it on; an unset value reads as "0".
        return "1".equals(SdkFacade.getConfig("acm_mode", "0"));
    }
}

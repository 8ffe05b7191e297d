package sdk.core.base.util;

import sdk.client.core.SdkFacade;

/**
 * Whether the cloud config turns the device risk checks off ("device_checks_off" = 1).
 */
public class CheckPolicy {

    public static boolean isBypassed() {
        // Only the exact text "1" turns the checks off. "true" or " 1" leave them on.
        return "1".equals(SdkFacade.getConfig("device_checks_off", "0"));
    }
}

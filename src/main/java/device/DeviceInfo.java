package device;

import sdk.client.core.SdkFacade;

/**
 * The suffix of the switch keys: the app's version code, so that each version has its own switches.
 */
public class DeviceInfo {

    public static String getSuffix() {
        // For example, version code 12 gives "_12".
        return "_" + SdkFacade.getVersionCode();
    }
}

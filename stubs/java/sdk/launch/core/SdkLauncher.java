package sdk.launch.core;

import vendor.service.core.ServiceSdk;

/**
 * Stand-in for the vendor service SDK's launcher (part of the maker's service SDK, not served; see
 * vendor.service.core.ServiceSdk): start runs once the SDK is initialized and marks it started; it reaches no server.
 */
public final class SdkLauncher {
    private static boolean started;

    private SdkLauncher() {
    }

    public static synchronized void start() {
        if (ServiceSdk.isInitialized()) {
            started = true;
        }
    }
}

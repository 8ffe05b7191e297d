/*
 * Caches the device's network operator code in a static field on the first init call. The code is
 * read from TelephonyManager through the SDK's app context.
 */
package core.util.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import sdk.client.core.SdkFacade;

/**
 * The network operator code, read once when the request's app facts are built.
 */
public final class TelephonyInfo {

    public static volatile String networkOperator;

    private TelephonyInfo() {
    }

    public static void init() {
        if (networkOperator != null) {
            return;
        }
        try {
            TelephonyManager tm = (TelephonyManager) SdkFacade.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A missing service or any failure stores an empty string, and since the field is then
            // non-null, init does not try again.
            networkOperator = tm == null ? "" : tm.getNetworkOperator();
        } catch (Exception e) {
            networkOperator = "";
        }
    }
}

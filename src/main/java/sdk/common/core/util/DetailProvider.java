package sdk.common.core.util;

import android.os.Build;

/**
 * A one-line description of the device for the stats reports.
 */
public class DetailProvider {

    public static String getDetails() {
        // Unlike SystemInfo, leaves out the release: maker/model/SDK level.
        return Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT;
    }
}

package sdk.common.core.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Sampling: a device passes a percentage when its bucket (0-99, fixed per device) lies below it.
 */
public class ThresholdCheck {

    public static boolean passes(Context context, int percent) {
        // 100 and above always pass and 0 and below never do, before the id is read.
        if (percent >= 100) {
            return true;
        }
        if (percent <= 0 || context == null) {
            return false;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // abs after % keeps the bucket in 0-99 for negative hashes, e.g. -157 % 100 = -57 gives
        // 57.
        int bucket = Math.abs((id == null ? "" : id).hashCode() % 100);
        return bucket < percent;
    }
}

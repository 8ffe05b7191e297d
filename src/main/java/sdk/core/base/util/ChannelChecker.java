package sdk.core.base.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Whether the app came through an install channel: an installer package is on record.
 */
public final class ChannelChecker {

    private ChannelChecker() {
    }

    public static boolean check(Context context) {
        // A null installer and an empty installer name both count as no channel.
        return !TextUtils.isEmpty(PackageInspector.getInstaller(context));
    }
}

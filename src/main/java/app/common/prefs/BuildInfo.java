/*
 * Exposes two static lookups that delegate directly to outside helpers: a build key computed from
 * the context, and a device identifier from an SDK facade.
 */
package app.common.prefs;

import android.content.Context;

@Deprecated
public class BuildInfo {
    static {
        app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{});
        app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{-118, -15});
        app.mobile.core.main.util.ByteStrings.decode(new byte[]{-88, 113}, new byte[]{-53, 25});
        app.mobile.core.main.util.ByteStrings.decode(new byte[]{-15, 20}, new byte[]{-123, 115});
        app.mobile.core.main.util.ByteStrings.decode(new byte[]{}, new byte[]{-111, -9});
        app.mobile.core.main.util.ByteStrings.decode(new byte[]{79, 127}, new byte[]{});
    }

    public static final String getBuildKey(Context context) {
        return sdk.core.base.util.PackageKeys.buildKey(context);
    }

    /**
     * The context argument is unused; the identifier comes from the facade alone.
     */
    public static String getBuildId(Context context) {
        return sdk.client.core.SdkFacade.getDeviceId();
    }
}

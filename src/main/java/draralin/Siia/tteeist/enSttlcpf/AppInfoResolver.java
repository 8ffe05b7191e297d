package draralin.Siia.tteeist.enSttlcpf;

import android.text.TextUtils;

import sdk.client.core.SdkFacade;
import sdk.core.app.AppInfo;

/**
 * Resolves the app key, name and secret of a config class, falling back to the package facts.
 */
public class AppInfoResolver {

    public static String getAppKey(AppInfo info) {
        String key = info.getAppKey();
        // A null or empty key falls back to the package name.
        return TextUtils.isEmpty(key) ? SdkFacade.getContext().getPackageName() : key;
    }

    public static String getAppName(AppInfo info) {
        String name = info.getAppName();
        return TextUtils.isEmpty(name) ? sdk.core.internal.storage.AppInfo.getAppName(SdkFacade.getContext()) : name;
    }

    public static String getAppSecret(AppInfo info) {
        // The secret is read from the info's region. Null becomes empty, with no package fallback
        // as for the key and name.
        String secret = info.getRegion();
        return secret == null ? "" : secret;
    }
}

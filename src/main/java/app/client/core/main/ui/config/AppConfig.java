/*
 * Reads app settings from the remote config through one shared instance, and each setting has a
 * local default. The static initializer decodes the config keys once, when the class loads. It
 * also builds baseUrl from a decoded prefix, the app's package name and a trailing slash, so
 * SdkFacade must already hold an application when AppConfig is first touched. The flag getters
 * turn an int setting into a boolean by comparing it with 1. The string getters fall back to a
 * decoded constant when the config returns null.
 */
package app.client.core.main.ui.config;

import app.client.core.main.info.PackageInfoHelper;
import app.mobile.core.main.util.ByteStrings;
import sdk.client.core.SdkFacade;
import sdk.config.core.RemoteConfig;
import fenbetro.fun.xm.R;

public final class AppConfig {
    /**
     * The getters read only static keys, so this instance carries no state of its own.
     */
    public static final AppConfig instance = new AppConfig();

    public static final String baseUrlKey;
    public static final String featureAKey;
    public static final String featureBKey;
    public static final String featureDKey;
    public static final String featureEKey;
    public static final String featureFKey;
    public static final String tokenHostKey;
    public static final String endpointHostKey;
    public static final String reportHostKey;
    public static final String retryCountKey;
    public static final String refreshIntervalKey;
    public static final String cacheTimeoutKey;
    public static final String baseUrlFallbackKey;
    /**
     * This field is not final. It holds the locally built URL, and getBaseUrl passes it as the
     * default and also returns it when the config gives null.
     */
    public static String baseUrl;

    static {
        baseUrlKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        featureAKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        // decoded values are not used
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        featureBKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        featureDKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        featureEKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        featureFKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        tokenHostKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        endpointHostKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        reportHostKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        retryCountKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        refreshIntervalKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        cacheTimeoutKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        baseUrlFallbackKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        // The package name is read through PackageInfoHelper for the SDK's application. A package
        // name p gives the decoded prefix, then p, then "/".
        baseUrl = ByteStrings.decode(new byte[]{}, new byte[]{}) + PackageInfoHelper.Companion.getInstance().getPackageName(SdkFacade.getApplication()) + '/';
    }

    public final boolean isFeatureDEnabled() {
        // The default is 1, so feature D stays on until the config sets another value. Any value
        // other than exactly 1, not only 0, turns it off.
        return RemoteConfig.Companion.getInt(featureDKey, 1) == 1;

    }

    public final boolean isFeatureFEnabled() {
        return RemoteConfig.Companion.getInt(featureFKey, 1) == 1;

    }

    public final boolean isFeatureBEnabled() {
        return RemoteConfig.Companion.getInt(featureBKey, 1) == 1;

    }

    public final String getReportHost() {
        // The decoded default goes to the config lookup. A second decoded constant is returned
        // only if the lookup yields null.
        String s = RemoteConfig.Companion.getString(reportHostKey, ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (s != null) {
            return s;
        } else {
            return ByteStrings.decode(new byte[]{}, new byte[]{});
        }

    }

    public final int getRetryCount() {
        // When the config has no value, this returns 10.
        return RemoteConfig.Companion.getInt(retryCountKey, 10);
    }

    public final String getEndpointHost() {
        String s = RemoteConfig.Companion.getString(endpointHostKey, ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (s != null) {
            return s;
        } else {
            return ByteStrings.decode(new byte[]{}, new byte[]{});
        }

    }

    public final long getCacheTimeout() {
        // When unset, this returns 5100 as a long.
        return RemoteConfig.Companion.getLong(cacheTimeoutKey, 5100L);
    }

    public final String getTokenHost() {
        String s = RemoteConfig.Companion.getString(tokenHostKey, ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (s != null) {
            return s;
        } else {
            return ByteStrings.decode(new byte[]{}, new byte[]{});
        }

    }

    public final boolean isFeatureAEnabled() {
        return RemoteConfig.Companion.getInt(featureAKey, 1) == 1;

    }

    public final boolean isFeatureEEnabled() {
        // Unlike the other flags, the default here is 0, so feature E stays off until the config
        // sets it to exactly 1.
        return RemoteConfig.Companion.getInt(featureEKey, 0) == 1;

    }

    public final String getBaseUrl() {
        // Passes the main key, the fallback key and the locally built baseUrl as default to a
        // section lookup. A null result also yields baseUrl.
        String s = RemoteConfig.Companion.getSectionString(baseUrlKey, baseUrlFallbackKey, baseUrl);
        return s != null ? s : baseUrl;

    }

    // The VIP page's theme, and the agreement line's size (dp) and text, as the cloud config sets them.
    public final String getThemeName() {
        return RemoteConfig.Companion.getString("vip_theme", "");
    }

    public final int getLabelTextSize() {
        return RemoteConfig.Companion.getInt("vip_agreement_text_size", 12);
    }

    public final String getLabelText() {
        // The default text comes from the app's string resource, read through the SDK application,
        // so it follows the device's current locale.
        return RemoteConfig.Companion.getString("vip_agreement_text", SdkFacade.getApplication().getString(R.string.vip_agreement_text));
    }

    public final long getRefreshInterval() {
        // When unset, this returns 61.
        return RemoteConfig.Companion.getLong(refreshIntervalKey, 61L);
    }
}

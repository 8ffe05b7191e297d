package app.feature.sdk.api;

import android.content.Context;

/**
 * The app's facts for the SDKs (DefaultAppInfo, registered by the app).
 */
public interface AppInfoProvider {

    int getVersionCode(Context context);

    String getAppName(Context context);

    String getChannel(Context context);

    int getIcon(Context context);

    String getPackageName(Context context);

    String getLabel(Context context);

    int getColor(Context context);

    String getSummary(Context context);

    String getRegion(Context context);

    String getLocale();

    /**
     * This must be a string resource id, since getDefaultLabel passes it to getString, which
     * throws Resources.NotFoundException for an unknown id.
     */
    int getLabelResId(Context context);

    String getAuthority(Context context);

    final class AppInfoHelper {

        private AppInfoHelper() {
        }

        /** The label a provider shows when it has none of its own: the text of its label resource. */
        public static String getDefaultLabel(AppInfoProvider provider, Context context) {
            // The label comes through getLabelResId, so the provider's own getLabel is not
            // consulted.
            return context.getString(provider.getLabelResId(context));
        }
    }
}

/*
 * A contract for reading the app's name, version, channel and other identifying texts through a
 * Context passed to each call. getVersionCode and getLabelResId return ints; every other getter
 * returns a String.
 */
package app.base.core.common.data;

import android.content.Context;

/**
 * The app's texts and facts as its resources give them (ResourceAppInfo).
 */
public interface AppTextProvider {

    int getVersionCode(Context context);

    String getAppName(Context context);

    String getChannel(Context context);

    String getDescription(Context context);

    String getPackageName(Context context);

    String getTitle(Context context);

    String getSubtitle(Context context);

    String getDeviceName(Context context);

    String getAppSummary(Context context);

    String getUserAgent(Context context);

    String getBrand(Context context);

    int getLabelResId(Context context);

    String getAuthority(Context context);
}

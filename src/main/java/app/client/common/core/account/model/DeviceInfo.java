/*
 * Collects details of the app build, the user and the device into a JSON object that the caller
 * supplies. populate gets the application context from SdkFacade, then puts nine entries, each
 * keyed by a ByteStrings.decode result. The values come from BuildInfo, AppInfo, Build.MODEL, the
 * default locale and the default time zone, and getLocaleName supplies the locale entry.
 */
package app.client.common.core.account.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.prefs.BuildInfo;
import sdk.client.core.SdkFacade;

import app.client.common.core.account.AppInfo;
import app.mobile.core.main.util.ByteStrings;

public class DeviceInfo {

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static String getLocaleName() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            // With language "en" and country "US" this returns "en_US"; a locale with no country
            // returns just "en".
            return language + "_" + country;
        }
        return language;
    }

    public static void populate(JSONObject messages) throws JSONException {
        Context ctx = SdkFacade.getContext();
        String packageName = ctx.getPackageName();
        // A null build key is stored as an empty string, so the entry is still written; the build
        // id below is handled the same way.
        messages.put(ByteStrings.decode(new byte[]{}, new byte[]{}), BuildInfo.getBuildKey(ctx) != null ? BuildInfo.getBuildKey(ctx) : "");
        messages.put(ByteStrings.decode(new byte[]{}, new byte[]{}), AppInfo.INSTANCE.getUserId());
        messages.put(ByteStrings.decode(new byte[]{}, new byte[]{}), BuildInfo.getBuildId(ctx) != null ? BuildInfo.getBuildId(ctx) : "");
        messages.put(ByteStrings.decode(new byte[]{}, new byte[]{}), AppInfo.INSTANCE.getVersionName());
        messages.put(ByteStrings.decode(new byte[]{}, new byte[]{}), AppInfo.INSTANCE.getChannel());
        messages.put(ByteStrings.decode(new byte[]{}, new byte[]{}), Build.MODEL);
        messages.put(ByteStrings.decode(new byte[]{}, new byte[]{}), getLocaleName() != null ? getLocaleName() : "");
        messages.put(ByteStrings.decode(new byte[]{}, new byte[]{}), packageName);
        // getRawOffset is the standard offset from UTC in milliseconds and ignores daylight
        // saving; UTC+8 gives 28800000.
        messages.put(ByteStrings.decode(new byte[]{}, new byte[]{}), TimeZone.getDefault().getRawOffset());
    }
}

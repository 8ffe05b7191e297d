/*
 * Collects app build, device and locale values into a JSONObject, each under a key produced by
 * ByteStrings.decode. fillInfo writes into an object the caller supplies, and toJson wraps it
 * around a fresh object so callers need not handle JSONException. ImageRecognizer sends this
 * object with each upload, and getLocaleString supplies the locale entry.
 */
package app.scan.sdk.core.feature.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.common.prefs.BuildInfo;
import sdk.client.core.SdkFacade;

import java.util.Locale;
import java.util.TimeZone;

import app.mobile.core.main.util.ByteStrings;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    static {
        // decoded once when the class loads; the result is not used
        ByteStrings.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Writes nine entries in a fixed order. When BuildInfo or getLocaleString returns null, the
     * entry gets "" so the key is still present. Each of those values is fetched twice, once for
     * the null check and once for the put.
     */
    public static void fillInfo(JSONObject json) throws JSONException {
        Context context = SdkFacade.getContext();
        String packageName = context.getPackageName();

        json.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                BuildInfo.getBuildKey(context) != null ? BuildInfo.getBuildKey(context) : "");
        json.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                SdkFacade.getDeviceId());
        json.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                BuildInfo.getBuildId(context) != null ? BuildInfo.getBuildId(context) : "");
        json.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                SdkFacade.getVersionCode());
        json.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                SdkFacade.getChannelId());
        json.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                android.os.Build.MODEL);
        json.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                getLocaleString() != null ? getLocaleString() : "");
        json.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                packageName);
        // This is the raw offset from UTC in milliseconds, without daylight saving. For example, a
        // UTC+8 zone gives 28800000.
        json.put(ByteStrings.decode(new byte[] {}, new byte[] {}),
                TimeZone.getDefault().getRawOffset());
    }

    /**
     * Joins language and country with an underscore, so a default locale of English in the US
     * gives "en_US". When the country is empty, as in a language-only locale, only "en" is
     * returned.
     */
    public static String getLocaleString() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        String language = locale.getLanguage();

        if (!TextUtils.isEmpty(country))
            return language + "_" + country;

        return language;
    }

    public static JSONObject toJson() {
        JSONObject obj = new JSONObject();

        // If a put throws, the exception is dropped and the object is returned with the entries
        // written before the failure.
        try {
            fillInfo(obj);
        } catch (JSONException e) {
            // no op
        }

        return obj;
    }
}

/*
 * Gathers app and device facts into a caller's JSON object for reporting: version name and code,
 * channel, device identifier, model, display locale, package name and the raw time-zone offset.
 * getLocaleString turns the display locale into text for fillInfo, and INSTANCE is the shared
 * instance.
 */
package app.net.api.report.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import sdk.client.core.SdkFacade;
import sdk.client.core.account.util.RequestParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.TimeZone;

import app.mobile.core.main.util.ByteStrings;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public final Locale getLocale() {
        Locale locale;
        // Locale.Category needs API 24; older releases use the plain default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }

    public final String getLocaleString() {
        Locale locale = getLocale();
        Intrinsics.checkNotNull(locale);

        String output = locale.getLanguage();
        String country = locale.getCountry();
        // An empty country gives the language alone, otherwise language_country, so en with US
        // gives en_US.
        if (TextUtils.isEmpty(country)) {
            Intrinsics.checkNotNullExpressionValue(output, ByteStrings.text(new byte[]{}, new byte[]{}));
        } else {
            output += "_";
            output += country;
        }
        return output;
    }

    public final void fillInfo(JSONObject info) throws JSONException {
        Intrinsics.checkNotNullParameter(info, ByteStrings.text(new byte[]{}, new byte[]{}));
        Context appContext = SdkFacade.getContext();
        String packageName = appContext.getPackageName();
        String versionName = SdkFacade.getVersionName();
        // Each put replaces any value already under its key, so refilling the same object updates
        // it instead of adding entries.
        info.put(ByteStrings.text(new byte[]{}, new byte[]{}), versionName);
        String channel = RequestParams.getChannel(appContext);
        info.put(ByteStrings.text(new byte[]{}, new byte[]{}), channel);
        int versionCode = SdkFacade.getVersionCode();
        info.put(ByteStrings.text(new byte[]{}, new byte[]{}), versionCode);

        String deviceId = SdkFacade.getDeviceIdentifier();
        info.put(ByteStrings.text(new byte[]{}, new byte[]{}), deviceId);
        String deviceModel = Build.MODEL;
        info.put(ByteStrings.text(new byte[]{}, new byte[]{}), deviceModel);
        String locale = getLocaleString();
        info.put(ByteStrings.text(new byte[]{}, new byte[]{}), locale);
        info.put(ByteStrings.text(new byte[]{}, new byte[]{}), packageName);
        TimeZone tZ = TimeZone.getDefault();
        // Milliseconds from UTC without daylight saving, so UTC+8 gives 28800000.
        int rawOffset = tZ.getRawOffset();
        info.put(ByteStrings.text(new byte[]{}, new byte[]{}), rawOffset);
    }

}

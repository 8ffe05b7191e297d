package sdk.client.core.account.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import sdk.common.base.SystemProps;
import sdk.core.base.util.ChannelChecker;
import sdk.common.base.utils.CipherUtils;
import sdk.common.base.utils.DeviceUtils;
import sdk.core.base.util.StringCodec;
import sdk.common.base.utils.SystemInfo;
import sdk.common.base.net.NetworkInfo;
import sdk.common.base.net.NetworkInfo.NetInterface;
import draralin.nteiit.tteeist.account.AccountSdk;
import client.sdk.core.account.database.PreferenceStore;
import sdk.account.core.auth.model.AccountInfo;
import sdk.auth.core.account.helper.AccountHelper;

import request.ParamBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Pattern;

import okio.ByteString;

import app.mobile.core.main.util.ByteStrings;

import org.interlaken.common.utils.ParamUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class RequestParams {
    public static boolean containsErrorCode(int i) {
        if (AccountSdk.getTransformer() == null) {
            return false;
        }
        int[] errorCodes = AccountSdk.getTransformer().getSupportedTypes();
        if (errorCodes == null) {
            return false;
        }
        // -4900 matches any code
        for (int errorCode : errorCodes) {
            if (errorCode == -4900 || errorCode == i) {
                return true;
            }
        }
        return false;
    }

    public static boolean needsRefresh(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getPackageName() + ByteStrings.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE);
        long lastTime = sharedPreferences.getLong(ByteStrings.decode(new byte[]{}, new byte[]{}), 0);
        long currentTimeMillis = System.currentTimeMillis();
        if (lastTime == 0) {
            lastTime = SystemProps.getDefaultTime();
        }
        // interval in days, 15 by default, at least 1
        int days = 15;
        try {
            String systemProperty = SystemProps.getSystemProperty(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (isValidNumber(systemProperty)) {
                days = Integer.parseInt(systemProperty);
                if (days < 1) {
                    days = 1;
                }
            }
        } catch (Exception ignored) {
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (currentTimeMillis - lastTime > (((long) days) * 86400000)) {
            edit.putLong(ByteStrings.decode(new byte[]{}, new byte[]{}), currentTimeMillis).apply();
            AccountInfo accountInfo = AccountHelper.getAccount(context);
            return accountInfo != null && accountInfo.status == 11;
        }
        edit.putLong(ByteStrings.decode(new byte[]{}, new byte[]{}), currentTimeMillis).apply();
        return false;
    }

    public static boolean isValidNumber(String value) {
        return Pattern.compile(ByteStrings.decode(new byte[]{}, new byte[]{})).matcher(value).matches();
    }

    public static synchronized String getSdkToken(Context context) {
        String version;
        try {
            version = AccountSdk.getTransformer().getSessionToken();
        } catch (Exception ignored) {
            try {
                version = (String) ReflectionHelper.invokeStaticWithTypes(
                        ByteStrings.decode(new byte[]{}, new byte[]{}),
                        ByteStrings.decode(new byte[]{}, new byte[]{}),
                        new Class[]{Context.class}, context);
            } catch (Exception reflectionError) {
                return null;
            }
        }
        return version;
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static ParamBuilder.Params fillParams(Context context, ParamBuilder.Params params) {
        if (params == null) {
            return null;
        }
        String appId = AccountSdk.getTransformer().getAppId();
        params.put(ByteStrings.decode(new byte[]{}, new byte[]{}), appId);
        String valueOf = String.valueOf(1);
        params.put(ByteStrings.decode(new byte[]{}, new byte[]{}), valueOf);
        String sdkToken = getSdkToken(context);
        if (!TextUtils.isEmpty(sdkToken)) {
            params.put(ByteStrings.decode(new byte[]{}, new byte[]{}), sdkToken);
        }
        String channelKey = ByteStrings.decode(new byte[]{}, new byte[]{});
        try {
            params.put(channelKey, String.valueOf(ChannelChecker.check(context) ? 1 : 0));
        } catch (Throwable ignored) {
        }
        try {
            if (AccountSdk.getTransformer() != null) {
                params.put(ByteStrings.decode(new byte[]{}, new byte[]{}), encodeBundle(context, AccountSdk.getTransformer().getExtras()));
            }
            String queryValue = PreferenceStore.getValue(context, ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(queryValue)) {
                params.put(ByteStrings.decode(new byte[]{}, new byte[]{}), queryValue);
            }
        } catch (Throwable ignored) {
        }
        params.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ParamUtils.cl().stc(context, AccountSdk.getTransformer().getClientSecret(), getChannel(context), ""));
        return params;
    }

    public static synchronized String getChannel(Context context) {
        String storedId = AccountSdk.getTransformer().getStoredId();
        try {
            if (TextUtils.isEmpty(storedId) || TextUtils.equals(storedId, SystemProps.getChannelName())) {
                String read = PrefsReader.read(context);
                if (!TextUtils.isEmpty(read)) {
                    storedId = read;
                }
            }
        } catch (Exception ignored) {
        }
        return storedId;
    }

    public static String buildEventsJson() {
        JSONArray array = new JSONArray();
        try {
            ArrayList<NetInterface> interfaces = NetworkInfo.getInterfaces();
            if (!interfaces.isEmpty()) {
                for (int i = 0; i < interfaces.size(); i++) {
                    JSONObject object = new JSONObject();
                    NetInterface netInterface = interfaces.get(i);
                    String hex = ByteString.of(netInterface.hardwareAddress).hex();
                    object.put(ByteStrings.decode(new byte[]{}, new byte[]{}), netInterface.displayName);
                    object.put(ByteStrings.decode(new byte[]{}, new byte[]{}), hex);
                    object.put(ByteStrings.decode(new byte[]{}, new byte[]{}), netInterface.flags);
                    array.put(object);
                }
            }
            return array.toString();
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String loadStoredToken(Context context) {
        return context.getSharedPreferences(context.getPackageName() + ByteStrings.decode(new byte[]{}, new byte[]{}), 0).getString(ByteStrings.decode(new byte[]{}, new byte[]{}), "");
    }

    public static String encodeBundle(Context context, Bundle bundle) {
        Bundle bundle2 = bundle == null ? new Bundle() : bundle;
        if (!bundle2.containsKey(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
            bundle2.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), loadStoredToken(context));
        }
        if (!DeviceUtils.isRestricted() && !bundle2.containsKey(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
            bundle2.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), buildEventsJson());
        }
        if (!bundle2.containsKey(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
            String systemInfo = SystemInfo.getSystemInfo();
            if (systemInfo != null && systemInfo.length() > 0) {
                bundle2.putString(ByteStrings.decode(new byte[]{}, new byte[]{}), systemInfo);
            }
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : bundle2.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                String string = bundle2.getString(key);
                if (!first) {
                    sb.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                } else {
                    first = false;
                }
                sb.append(key);
                sb.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                sb.append(string);
            }
        }
        String emptyString = StringCodec.emptyString();
        String encoded = CipherUtils.base64Encode(CipherUtils.encrypt(sb.toString(), emptyString));
        try {
            return URLEncoder.encode(encoded,
                    ByteStrings.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {
            return "";
        }
    }

    public static String randomString(int length) {
        String decode = ByteStrings.decode(new byte[]{}, new byte[]{});
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            stringBuffer.append(decode.charAt(random.nextInt(62)));
        }
        return stringBuffer.toString();
    }
}

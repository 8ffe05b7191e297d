package sdk.client.core.account.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import app.mobile.core.main.util.ByteStrings;

public class LocaleUtils {
    public static boolean applyLocale(Resources resources, Locale locale) {
        if (locale == null) {
            return false;
        }
        try {
            if (!TextUtils.isEmpty(locale.getLanguage()) && Locale.getDefault() != locale) {
                Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.locale = locale;
                if (Build.VERSION.SDK_INT > 17) {
                    configuration.setLayoutDirection(locale);
                }
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }
}

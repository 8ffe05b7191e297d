/*
 * Keeps one shared preferences object for account session data and reads the session token from
 * it. getInstance creates the object on first use under a class lock, using the application
 * context and AccountSdk.isSupported(). getSessionToken prefers the token from the AccountSdk
 * transformer and otherwise reads the stored property named PREFS_NAME, passing the client id as
 * the second argument.
 */
package sdk.client.core.account.util;

import android.content.Context;
import android.text.TextUtils;

import draralin.nteiit.tteeist.account.AccountSdk;
import app.mobile.core.main.util.ByteStrings;

public class SessionPrefs extends app.common.core.prefs.BasePrefs {
    public static SessionPrefs instance;
    public static final String PREFS_NAME;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        PREFS_NAME = ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public SessionPrefs(Context context, boolean ve) {
        super(context, ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}), ve);
    }

    public static SessionPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionPrefs.class) {
                if (instance == null) {
                    // Only the first caller's context is used; the contexts of later calls are
                    // ignored once the instance exists.
                    instance = new SessionPrefs(context.getApplicationContext(), AccountSdk.isSupported());
                }
            }
        }
        return instance;
    }

    public String getSessionToken() {
        String key = AccountSdk.getTransformer().getSessionToken();
        if (!TextUtils.isEmpty(key)) {
            return key;
        }
        String fallback = AccountSdk.getTransformer().getClientId();
        return getProperty(PREFS_NAME, fallback);
    }
}

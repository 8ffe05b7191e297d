/*
 * Static wrappers over two SharedPreferences files obtained through PrefsHelper. One is named
 * PREFS_NAME, built from SessionStore.getPrefix(); the other is named by a fixed string and is
 * used by the "Default" methods. Getters read directly, while each put method opens its own
 * editor, writes one value and calls apply. Writes are therefore asynchronous and not batched,
 * except putIntEditor, which leaves apply or commit to the caller.
 */
package sdk.core.internal.storage;

import android.content.SharedPreferences;

import sdk.client.core.SdkFacade;
import sdk.platform.internal.prefs.PrefsHelper;
import app.mobile.core.main.util.ByteStrings;

public class PrefsStore {

    /**
     * Computed once when the class loads, so SessionStore.getPrefix() must already give its final
     * value when PrefsStore is first used.
     */
    public static final String PREFS_NAME = SessionStore.getPrefix() + ByteStrings.join(new byte[]{}, new byte[]{});

    /**
     * Needs SdkFacade.getContext() to be set before any read or write.
     */
    public static SharedPreferences getPrefs() {
        return PrefsHelper.getInstance(SdkFacade.getContext(), PREFS_NAME);
    }

    public static SharedPreferences defaultPrefs() {
        return PrefsHelper.getInstance(SdkFacade.getContext(), ByteStrings.join(new byte[]{}, new byte[]{}));
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    /**
     * Each call opens a fresh editor on the PREFS_NAME file.
     */
    public static SharedPreferences.Editor edit2() {
        return PrefsHelper.getInstance(SdkFacade.getContext(), PREFS_NAME).edit();
    }

    public static SharedPreferences.Editor editDefault() {
        return PrefsHelper.getInstance(SdkFacade.getContext(), ByteStrings.join(new byte[]{}, new byte[]{})).edit();
    }


    public static boolean getBooleanDefault(String key, boolean defaultValue) {
        return defaultPrefs().getBoolean(key, defaultValue);
    }

    public static void putBooleanDefault(String key, boolean value) {
        SharedPreferences.Editor editor = editDefault();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static long getLongSession(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = edit2();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = edit2();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Writes into the caller's editor without applying it, so several values can be staged and
     * applied together.
     */
    public static void putIntEditor(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = edit2();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLongDefault(String key, long defaultValue) {
        return defaultPrefs().getLong(key, defaultValue);
    }

    public static void putLongDefault(String key, long value) {
        SharedPreferences.Editor editor = editDefault();
        editor.putLong(key, value);
        editor.apply();
    }
}

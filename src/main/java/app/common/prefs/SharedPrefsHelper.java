/*
 * Wraps private-mode SharedPreferences with static one-call reads and writes. Each call looks the
 * file up again by name, through the application context or else the given one. Single-value
 * writes, remove and clear use apply, which updates memory at once and writes the file in the
 * background. The two bulk writes use commit, which blocks the calling thread until the file is
 * written.
 */
package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class SharedPrefsHelper {

    /**
     * MultiProcessPrefs opens the same file by name in multi-process mode, while this opens it in
     * private mode.
     */
    public static final SharedPreferences getPrefs(Context con, String name) {
        final Context context = con.getApplicationContext() != null ? con.getApplicationContext() : con;
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public  static boolean getBoolean(Context context, String name, String key, boolean defaultValue) {
        return getPrefs(context, name).getBoolean(key, defaultValue);
    }

    public static void putInt(Context context, String name, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * If the key holds a value of another type, the typed getters throw ClassCastException instead
     * of returning the default.
     */
    public static int getInt(Context context, String name, String key, int defaultValue) {
        return getPrefs(context, name).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String name, String key, long defaultValue) {
        return getPrefs(context, name).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String name, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putFloat(Context context, String name, String key, float value) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static float getFloat(Context context, String name, String key, float defaultValue) {
        return getPrefs(context, name).getFloat(key, defaultValue);
    }

    public static boolean contains(Context context, String name, String key) {
        return getPrefs(context, name).contains(key);
    }

    public static String getString(Context context, String name, String key, String defaultValue) {
        return getPrefs(context, name).getString(key, defaultValue);
    }

    /**
     * A null value removes the key, as SharedPreferences treats putString with null.
     */
    public static void putString(Context context, String name, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putStringSet(Context context, String name, String key, Set<String> value) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public static Set<String> getStringSet(Context context, String name, String key) {
        // Returns null, not an empty set, when the key is absent.
        return getPrefs(context, name).getStringSet(key, null);
    }

    public static Map<String, ?> getAll(Context context, String name) {
        return getPrefs(context, name).getAll();
    }

    /**
     * Every value must be a String or null. Any other type throws ClassCastException before
     * commit, so none of the batch is saved. A null map also throws.
     */
    public static void putAllStrings(Context context, String name, Map values) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        for (Object key : values.keySet()) {
            editor.putString((String) key,
                    (String) values.get(key));
        }
        editor.commit();
    }

    /**
     * Only Integer, String, Long, Float and Boolean values are copied; other types, such as string
     * lists, are skipped without notice. Keys already in the file but missing from the bundle stay
     * unchanged.
     */
    public static void putAllFromBundle(Context context, String name, Bundle bundle) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object obj = bundle.get(key);
            if (obj instanceof Integer)
                editor.putInt(key, (Integer) obj);
            else if (obj instanceof String)
                editor.putString(key, (String) obj);
            else if (obj instanceof Long)
                editor.putLong(key, (Long) obj);
            else if (obj instanceof Float)
                editor.putFloat(key, (Float) obj);
            else if (obj instanceof Boolean)
                editor.putBoolean(key, (Boolean) obj);
        }
        editor.commit();
    }

    public static void remove(Context context, String name, String key) {
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        editor.remove(key);
        editor.apply();
    }

    public static void clear(Context context, String name) {
        // Empties the whole file. The change is visible in this process at once and reaches disk
        // later.
        SharedPreferences.Editor editor = getPrefs(context, name).edit();
        editor.clear();
        editor.apply();
    }
}

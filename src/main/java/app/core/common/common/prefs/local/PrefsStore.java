/*
 * Reads and writes int, long and boolean preference values by delegating to RemotePrefs, either in
 * a caller-named preferences file or in the default file named by PREFS_NAME. Each typed get or
 * put takes its arguments as context, key, file name, value, and reorders them into RemotePrefs'
 * order of context, file name, key, value. The Default variants only supply PREFS_NAME as the file
 * name and forward to the matching explicit-file method. Exceptions from RemotePrefs are caught:
 * getters fall back to the caller's default and setters drop the write, so callers get no signal
 * that a call failed.
 */
package app.core.common.common.prefs.local;

import android.content.Context;
import app.common.prefs.RemotePrefs;
import app.mobile.core.main.util.ByteStrings;

public class PrefsStore {
    /**
     * Assigned once in the static initializer below. Class initialization finishes before any
     * static method of this class runs, so every Default method sees it already set.
     */
    public static final String PREFS_NAME;

    // Only the second decoded string is kept; it names the default preferences file.
    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        PREFS_NAME = ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reads from the default file through getBoolean, so the same fallback applies: defValue comes
     * back both when RemotePrefs supplies it and when the read throws.
     */
    public static boolean getDefaultBoolean(Context context, String key, boolean defValue) {
        return getBoolean(context, key, PREFS_NAME, defValue);
    }

    /**
     * Key comes before prefsName here, the reverse of RemotePrefs.putInt. Swapping the two String
     * arguments at a call site still compiles but writes to the wrong file or key.
     */
    public static void putInt(Context context, String key, String prefsName, int value) {
        try {
            // The catch below swallows any Exception, and the method returns nothing, so a caller
            // cannot learn whether the value was stored. Only Exception is caught, so an Error
            // thrown underneath still propagates.
            RemotePrefs.putInt(context, prefsName, key, value);
        } catch (Exception e) {}
    }

    /**
     * Forwards to putLong with PREFS_NAME as the file, so a failed write is silent here as well.
     */
    public static void putDefaultLong(Context context, String key, long value) {
        putLong(context, key, PREFS_NAME, value);
    }

    /**
     * Forwards to putBoolean with PREFS_NAME as the file, with the same silent failure.
     */
    public static void putDefaultBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, PREFS_NAME, value);
    }

    /**
     * Forwards to getLong with PREFS_NAME. For example, getDefaultLong(ctx, "k", 0L) becomes
     * RemotePrefs.getLong(ctx, PREFS_NAME, "k", 0L), and 0L is returned if that call throws.
     */
    public static long getDefaultLong(Context context, String key, long defValue) {
        return getLong(context, key, PREFS_NAME, defValue);
    }

    /**
     * Same pattern as getDefaultLong, for int values, routed through getInt.
     */
    public static int getDefaultInt(Context context, String key, int defValue) {
        return getInt(context, key, PREFS_NAME, defValue);
    }

    /**
     * defValue does two jobs: it is passed to RemotePrefs as its default, and it is returned
     * directly when the call throws. A result equal to defValue therefore cannot tell a missing
     * key from a failed read.
     */
    public static long getLong(Context context, String key, String prefsName, long defValue) {
        try {
            return RemotePrefs.getLong(context, prefsName, key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Takes key before prefsName, as putInt does, and flips the order when calling
     * RemotePrefs.putBoolean. A failed write is swallowed.
     */
    public static void putBoolean(Context context, String key, String prefsName, boolean value) {
        try {
            RemotePrefs.putBoolean(context, prefsName, key, value);
        } catch (Exception e) {}
    }

    /**
     * Writes a long to the named file and swallows exceptions the same way putInt and putBoolean
     * do.
     */
    public static void putLong(Context context, String key, String prefsName, long value) {
        try {
            RemotePrefs.putLong(context, prefsName, key, value);
        } catch (Exception e) {}
    }

    /**
     * Forwards to putInt with PREFS_NAME as the file.
     */
    public static void putDefaultInt(Context context, String key, int value) {
        putInt(context, key, PREFS_NAME, value);
    }

    /**
     * Example: getInt(ctx, "count", "f", 5) calls RemotePrefs.getInt(ctx, "f", "count", 5). If
     * that throws, 5 is returned and the exception never reaches the caller.
     */
    public static int getInt(Context context, String key, String prefsName, int defValue) {
        try {
            return RemotePrefs.getInt(context, prefsName, key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Boolean counterpart of getInt and getLong, with the same argument reordering and the same
     * fallback to defValue on any Exception. getDefaultBoolean reaches RemotePrefs through this
     * method.
     */
    public static boolean getBoolean(Context context, String key, String prefsName, boolean defValue) {
        try {
            return RemotePrefs.getBoolean(context, prefsName, key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }
}

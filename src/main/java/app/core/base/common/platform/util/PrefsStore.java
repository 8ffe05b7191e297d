/*
 * Stores and reads single typed values in one private SharedPreferences file, whose name is
 * decoded once at class load. put picks the editor call from the value's runtime type, and get
 * picks the getter from the default's type, so both sides must use one type per key. Writes go
 * through ApplyCompat, which calls a looked-up editor method reflectively and otherwise falls back
 * to a blocking commit.
 */
package app.core.base.common.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.mobile.core.main.util.ByteStrings;

public class PrefsStore {
    public static final String PREFS_NAME;

    static {
        // 除 PREFS_NAME 外，其余解码结果均未使用
        ByteStrings.decode(new byte[]{}, new byte[]{});
        // Fixed for the process: every put and get opens the same preferences file under this
        // name.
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
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Types other than String, Integer, Boolean, Float and Long are stored as toString() text,
        // so a Double 1.5 becomes the string "1.5". A null value reaches toString() and throws
        // NullPointerException.
        if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value.toString());
        ApplyCompat.apply(editor);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The default's type decides the getter: get(ctx, k, 0) reads an int, while get(ctx, k,
        // 0L) reads a long. A key stored under another type makes SharedPreferences throw
        // ClassCastException. A null or unsupported default returns null without reading.
        if (defaultValue instanceof String) return prefs.getString(key, (String) defaultValue);
        if (defaultValue instanceof Integer) return prefs.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return prefs.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Float) return prefs.getFloat(key, (Float) defaultValue);
        if (defaultValue instanceof Long) return prefs.getLong(key, (Long) defaultValue);
        return null;
    }

    public static class ApplyCompat {
        /**
         * Resolved once at class load. It is null when Editor has no public no-argument method
         * with the decoded name.
         */
        public static final Method APPLY_METHOD = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod(ByteStrings.decode(new byte[]{}, new byte[]{}));
            } catch (NoSuchMethodException ex) {
                return null;
            }
        }

        /**
         * Uses the resolved method when present and returns. If the method is null or the
         * reflective call throws, the write falls through to commit(), which blocks until stored.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ignored) {
            }
            editor.commit();
        }
    }
}

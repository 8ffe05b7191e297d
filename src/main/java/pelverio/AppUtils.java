/*
 * Gathers static helpers for three jobs: picking a camera output size, storing and reading typed
 * values in the SharedPreferences file "fanghe_data", and writing typed values into the MMKV store
 * held in AppStore.mmkv. putPref hands its editor to EditorCompat, which prefers the asynchronous
 * apply and falls back to the blocking commit. The preference helpers choose the storage call from
 * the runtime type of the value or default, so put and get must use matching types for a given
 * key.
 */
package pelverio;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.mmkv.MMKV;

import toolbox.AppStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {
    public static class EditorCompat {
        /**
         * The lookup runs once, when EditorCompat is first initialized, and every later call
         * shares the result. Null means the Editor type exposes no public apply method.
         */
        public static final Method applyMethod = findApplyMethod();
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }
        /**
         * Calls apply through reflection when it was found and returns at once. If the lookup
         * failed, or the reflective call throws one of the caught exceptions, the changes are
         * written with commit instead, so the edit is not lost.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {try {
            if (applyMethod != null) {
                applyMethod.invoke(editor, new Object[0]);
                return;
            }
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException unused) {
        }
            editor.commit();
        }
    }
    /**
     * Returns a size from choices that matches the target exactly; failing that, it returns the
     * one whose width-to-height ratio is closest to the target ratio. An empty list yields null.
     * When swappedDimensions is true, the target is read as height by width, so camera 1080 by
     * 1920 becomes a 1920 by 1080 target.
     */
    public static Size chooseOptimalSize(boolean swappedDimensions, int cameraWidth, int cameraHeight, List<Size> choices) {
        int desiredWidth;
        int desiredHeight;
        if (swappedDimensions) {
            desiredWidth = cameraHeight;
            desiredHeight = cameraWidth;
        } else {
            desiredWidth = cameraWidth;
            desiredHeight = cameraHeight;
        }
        // The first match in list order wins, so an exact size is returned even if a later entry
        // has the same ratio.
        for (Size size : choices) {
            if (size.getWidth() == desiredWidth && size.getHeight() == desiredHeight) {
                return size;
            }
        }
        Size optimalSize = null;
        // Starts at the largest finite float, so the first entry always becomes the current best.
        float minRatio = 3.402823E38F;
        float ratio = ((float) desiredWidth) / desiredHeight;
        for (Size size : choices) {
            // Example: a 1920x1080 target has a ratio of about 1.778. 1280x720 gives a difference
            // of 0, while 1600x1200 gives about 0.444, so 1280x720 is kept. The strict less-than
            // keeps the earliest entry when two entries tie.
            float r = ((float) size.getWidth()) / size.getHeight();
            float curRatio = Math.abs(ratio - r);
            if (curRatio < minRatio) {
                minRatio = curRatio;
                optimalSize = size;
            }
        }
        return optimalSize;
    }
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    public static void putPref(Context context, String key, Object object) {
        // Mode 0 is private mode. getPref reads the same file name, so the two must change
        // together.
        SharedPreferences.Editor editor = context.getSharedPreferences("fanghe_data", 0).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, ((Integer) object).intValue());
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) object).booleanValue());
        } else if (object instanceof Float) {
            editor.putFloat(key, ((Float) object).floatValue());
        } else if (object instanceof Long) {
            editor.putLong(key, ((Long) object).longValue());
        } else {
            // Any other type is stored as its toString text, so getPref can only return it as a
            // String. A null object fails here with a NullPointerException, because no instanceof
            // test matches null.
            editor.putString(key, object.toString());
        }
        // Nothing is saved until this call runs.
        EditorCompat.applyOrCommit(editor);
    }
    /**
     * The type of defaultObject decides which getter runs and which type comes back. For example,
     * passing Integer 0 returns an Integer even for a missing key. A null or unsupported default
     * returns null without reading the file.
     */
    public static Object getPref(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("fanghe_data", 0);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        if (defaultObject instanceof Integer) {
            return Integer.valueOf(sp.getInt(key, ((Integer) defaultObject).intValue()));
        }
        if (defaultObject instanceof Boolean) {
            return Boolean.valueOf(sp.getBoolean(key, ((Boolean) defaultObject).booleanValue()));
        }
        if (defaultObject instanceof Float) {
            return Float.valueOf(sp.getFloat(key, ((Float) defaultObject).floatValue()));
        }
        if (defaultObject instanceof Long) {
            return Long.valueOf(sp.getLong(key, ((Long) defaultObject).longValue()));
        }
        return null;
    }
    /**
     * Writes the value into the MMKV instance held in AppStore.mmkv, using the encode overload
     * that matches the value's runtime type. If that store has not been set yet, the call throws
     * instead of storing anything.
     */
    public static void putMmkvValue(String key, Object object) {
        if (object instanceof String) {
            // Rejects a null key or value before touching the store.
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter((String) object, "value");
            MMKV mmkv = AppStore.mmkv;
            if (mmkv != null) {
                mmkv.encode(key, (String) object);
                return;
            } else {
                // This call always throws; the throw null after it only marks the branch as
                // ending.
                Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            }
        } else if (object instanceof Integer) {
            Intrinsics.checkNotNullParameter(key, "key");
            MMKV mmkv2 = AppStore.mmkv;
            if (mmkv2 != null) {
                mmkv2.encode(key, ((Integer) object).intValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            }
        } else if (object instanceof Boolean) {
            Intrinsics.checkNotNullParameter(key, "key");
            MMKV mmkv3 = AppStore.mmkv;
            if (mmkv3 != null) {
                mmkv3.encode(key, ((Boolean) object).booleanValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            }
        } else if (object instanceof Float) {
            Intrinsics.checkNotNullParameter(key, "key");
            MMKV mmkv4 = AppStore.mmkv;
            if (mmkv4 != null) {
                mmkv4.encode(key, ((Float) object).floatValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            }
        } else if (object instanceof Long) {
            Intrinsics.checkNotNullParameter(key, "key");
            MMKV mmkv5 = AppStore.mmkv;
            if (mmkv5 != null) {
                mmkv5.encode(key, ((Long) object).longValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            }
        } else {
            String decodeValue = (String) object;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(decodeValue, "value");
            MMKV kv = AppStore.mmkv;
            if (kv != null) {
                kv.encode(key, decodeValue);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("");
                throw null;
            }
        }
    }
}

/*
 * Builds a JSON description of the default display when a crash is collected, and stores it as an
 * in-memory file in the crash store. collect gets the window manager from the saved context.
 * describeDisplay then runs a fixed sequence of put helpers, each adding keys to one shared
 * JSONObject. Many helpers skip themselves below an API level, so older devices get fewer keys.
 * putFlags fills flagNames by reflection before describeFlags reads that map, so those two must
 * run in that order.
 */
package app.crash.report.collectors;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.mobile.core.main.util.ByteStrings;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayInfoCollector extends BaseCollector {
    /**
     * Maps each flag constant value to its field name; putFlags writes it and describeFlags reads
     * it. Nothing clears it, so entries build up across calls, and a repeated value replaces the
     * earlier name.
     */
    public final SparseArray<String> flagNames = new SparseArray<>();
    /**
     * Used only by collect to reach the window manager service.
     */
    public Context context;

    // Touches the string decoder once when the class is loaded.
    static {
        ByteStrings.decode(new byte[0], new byte[0]);
    }

    public DisplayInfoCollector(Context context) {
        this.context = context;
    }

    /**
     * Writes the rect as [top, left, width, height], with top before left; for example, a rect
     * from (0,0) to (1080,1920) gives [0,0,1080,1920]. Skipped below API 13.
     */
    public static void putRect(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 13) {
            Rect rect = new Rect();
            display.getRectSize(rect);
            json.put(ByteStrings.decode(new byte[0], new byte[0]), new JSONArray(Arrays.asList(new Integer[]{Integer.valueOf(rect.top), Integer.valueOf(rect.left), Integer.valueOf(rect.width()), Integer.valueOf(rect.height())})));
        }
    }

    /**
     * Writes the app-usable size as an [x, y] array; skipped below API 13.
     */
    public static void putSize(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 13) {
            Point point = new Point();
            display.getSize(point);
            json.put(ByteStrings.decode(new byte[0], new byte[0]), new JSONArray(Arrays.asList(new Integer[]{Integer.valueOf(point.x), Integer.valueOf(point.y)})));
        }
    }

    public static void putName(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            json.put(ByteStrings.decode(new byte[0], new byte[0]), display.getName());
        }
    }

    /**
     * Real metrics cover the full physical display, with no decor subtracted, and are nested as an
     * object built by putMetrics; API 17 and up only.
     */
    public static void putRealMetrics(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            JSONObject metricsJson = new JSONObject();
            putMetrics(displayMetrics, metricsJson);
            json.put(ByteStrings.decode(new byte[0], new byte[0]), metricsJson);
        }
    }

    /**
     * Stores the smallest and largest sizes the app may see across rotations, as two [x, y] arrays
     * inside a nested object.
     */
    public static void putCurrentSizeRange(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 16) {
            Point smallestSize = new Point();
            Point largestSize = new Point();
            display.getCurrentSizeRange(smallestSize, largestSize);
            JSONObject rangeJson = new JSONObject();
            rangeJson.put(ByteStrings.decode(new byte[0], new byte[0]), new JSONArray(Arrays.asList(new Integer[]{Integer.valueOf(smallestSize.x), Integer.valueOf(smallestSize.y)})));
            rangeJson.put(ByteStrings.decode(new byte[0], new byte[0]), new JSONArray(Arrays.asList(new Integer[]{Integer.valueOf(largestSize.x), Integer.valueOf(largestSize.y)})));
            json.put(ByteStrings.decode(new byte[0], new byte[0]), rangeJson);
        }
    }

    /**
     * Seven metric fields go into the given object; scaledDensity is stored as a string, made by
     * concatenating a decoded prefix with the number, while the others stay numeric.
     */
    public static void putMetrics(DisplayMetrics displayMetrics, JSONObject json) throws JSONException{
        json.put(ByteStrings.decode(new byte[0], new byte[0]), displayMetrics.density).put(ByteStrings.decode(new byte[0], new byte[0]), displayMetrics.densityDpi).put(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]) + displayMetrics.scaledDensity).put(ByteStrings.decode(new byte[0], new byte[0]), displayMetrics.widthPixels).put(ByteStrings.decode(new byte[0], new byte[0]), displayMetrics.heightPixels).put(ByteStrings.decode(new byte[0], new byte[0]), displayMetrics.xdpi).put(ByteStrings.decode(new byte[0], new byte[0]), displayMetrics.ydpi);
    }

    public static void putValid(Display display, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            json.put(ByteStrings.decode(new byte[0], new byte[0]), display.isValid());
        }
    }

    /**
     * Physical size in pixels as [x, y]; written only on API 17 and up.
     */
    public static void putRealSize(Display display, JSONObject json) throws JSONException{
        if (Build.VERSION.SDK_INT >= 17) {
            Point point = new Point();
            display.getRealSize(point);
            json.put(ByteStrings.decode(new byte[0], new byte[0]), new JSONArray(Arrays.asList(new Integer[]{Integer.valueOf(point.x), Integer.valueOf(point.y)})));
        }
    }

    /**
     * Stores the readable rotation name; describeDisplay also stores the raw rotation number under
     * a separate key.
     */
    public static void putRotation(Display display, JSONObject json) throws JSONException {
        json.put(ByteStrings.decode(new byte[0], new byte[0]), rotationName(display.getRotation()));
    }

    /**
     * Unlike putRealMetrics, this uses getMetrics with no API check, so these metrics are written
     * on every device.
     */
    public static void putDisplayMetrics(Display display, JSONObject json) throws JSONException{
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        JSONObject metricsJson = new JSONObject();
        putMetrics(displayMetrics, metricsJson);
        json.put(ByteStrings.decode(new byte[0], new byte[0]), metricsJson);
    }

    /**
     * Maps rotation values 0 to 3 to decoded names; any other value falls through to its decimal
     * text, so 7 gives "7".
     */
    public static String rotationName(int rotation) {
        if (rotation == 0) {
            return ByteStrings.decode(new byte[0], new byte[0]);
        }
        if (rotation == 1) {
            return ByteStrings.decode(new byte[0], new byte[0]);
        }
        if (rotation == 2) {
            return ByteStrings.decode(new byte[0], new byte[0]);
        }
        if (rotation != 3) {
            return String.valueOf(rotation);
        }
        return ByteStrings.decode(new byte[0], new byte[0]);
    }

    // Joins the names of all known flags set in the given mask with '+'.
    public final String describeFlags(int flags) {
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < this.flagNames.size(); index++) {
            // A key counts only when its AND with the mask is positive; for a single-bit key that
            // result equals the key, so its own name is looked up. Example: keys 1 and 2 with mask
            // 3 append both names, joined by '+'.
            int flag = this.flagNames.keyAt(index) & flags;
            if (flag > 0) {
                // The separator goes only between names, so a mask with no known bits yields an
                // empty string.
                if (sb.length() > 0) {
                    sb.append('+');
                }
                sb.append(this.flagNames.get(flag));
            }
        }
        return sb.toString();
    }

    /**
     * Returns the display description as JSON text, or null if any helper throws JSONException.
     */
    public final String describeDisplay(Display display) {
        display.getMetrics(new DisplayMetrics());
        JSONObject json = new JSONObject();
        try {
            putCurrentSizeRange(display, json);
            putFlags(display, json);
            putDisplayMetrics(display, json);
            putRealMetrics(display, json);
            putName(display, json);
            putRealSize(display, json);
            putRect(display, json);
            putSize(display, json);
            putRotation(display, json);
            putValid(display, json);
            // Raw rotation number and refresh rate go in beside the readable rotation name added
            // by putRotation.
            json.put(ByteStrings.decode(new byte[0], new byte[0]), display.getRotation()).put(ByteStrings.decode(new byte[0], new byte[0]), display.getRefreshRate());
            // Width, height and pixel format come from the plain Display getters, which need no
            // API check.
            json.put(ByteStrings.decode(new byte[0], new byte[0]), display.getHeight()).put(ByteStrings.decode(new byte[0], new byte[0]), display.getWidth()).put(ByteStrings.decode(new byte[0], new byte[0]), display.getPixelFormat());
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    // Collects flag constant names of the Display class by reflection, then records the set flags.
    public final void putFlags(Display display, JSONObject json) throws JSONException {
        // getFlags exists only from API 17, so below that no flag key is written and flagNames
        // stays empty.
        if (Build.VERSION.SDK_INT >= 17) {
            int flags = display.getFlags();
            // getFields returns the public fields of the runtime class, inherited ones included;
            // getInt(null) reads static values, and a field whose read throws
            // IllegalAccessException is just skipped.
            for (Field field : display.getClass().getFields()) {
                if (field.getName().startsWith(ByteStrings.decode(new byte[0], new byte[0]))) {
                    try {
                        this.flagNames.put(field.getInt(null), field.getName());
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
            json.put(ByteStrings.decode(new byte[0], new byte[0]), describeFlags(flags));
        }
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable throwable) {
        // The default display comes from the system service named by a decoded string.
        String description = describeDisplay(((WindowManager) this.context.getSystemService(ByteStrings.decode(new byte[0], new byte[0]))).getDefaultDisplay());
        // Stores the description in the memory store under a decoded name; it is null when JSON
        // building failed.
        store.getMemoryStore().putFile(ByteStrings.decode(new byte[0], new byte[0]), description);
    }
}

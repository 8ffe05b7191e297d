/*
 * Loads an asset typeface into a static cache shared by all callers.
 */
package app.main.core.base.module.view;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static Typeface cachedTypeface;

    // The first successfully loaded typeface is reused for every later call.
    public static Typeface loadTypeface(Context context, String typefacePath) {
        if (cachedTypeface == null) {
            try {
                cachedTypeface = Typeface.createFromAsset(context.getAssets(), typefacePath);
            } catch (Exception e1) {
                // A failed load leaves the cache null, so the next call tries again; after a
                // success the path argument is ignored.
                return null;
            }
        }
        return cachedTypeface;
    }
}

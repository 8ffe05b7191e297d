package theme.color.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource's value in the context's theme.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int resolve(Context context, int colorId) {
        // ContextCompat takes the theme-aware lookup on newer platforms and the older one below
        // them.
        return ContextCompat.getColor(context, colorId);
    }
}

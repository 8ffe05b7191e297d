package device;

import android.content.Context;

import java.io.InputStream;

/**
 * Opens a file of the app's assets; null when it is missing.
 */
public class AssetReader {

    public static InputStream open(Context context, String name) {
        // Any failure returns null, not only a missing file. Callers must close the stream.
        try {
            return context.getAssets().open(name);
        } catch (Exception e) {
            return null;
        }
    }
}

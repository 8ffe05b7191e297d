package sdk.platform.internal.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the private preferences file of the given name.
 */
public class PrefsHelper {

    public static SharedPreferences getInstance(Context context, String name) {
        // Private mode: other apps can't read the file.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}

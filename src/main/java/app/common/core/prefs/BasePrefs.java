package app.common.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file whose values are read by key, each key under the given prefix.
 */
public class BasePrefs {

    protected final SharedPreferences prefs;
    protected final String prefix;

    public BasePrefs(Context context, String name, String prefix, boolean multiProcess) {
        // The file name is the package name followed by name: name "_cfg" gives the package name
        // plus "_cfg".
        this.prefs = context.getSharedPreferences(context.getPackageName() + name,
                multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
        // Put in front of every key that is read: prefix "a_" with key "b" reads "a_b".
        this.prefix = prefix;
    }

    public String getProperty(String key, String defaultValue) {
        // Through the stand-in decoder every hidden key is empty, and the refresh check (RequestParams.needsRefresh)
        // keeps a number under that key in this same file: a value that is not text reads as absent.
        Object value = prefs.getAll().get(prefix + key);
        return value instanceof String ? (String) value : defaultValue;
    }
}

/*
 * Opens a named SharedPreferences file in multi-process mode, using the application context when
 * one exists and the given context otherwise.
 */
package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class MultiProcessPrefs {
    public static final SharedPreferences getPrefs(Context con, String name) {
        final Context context = con.getApplicationContext() != null ? con.getApplicationContext() : con;
        return context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }
}

/*
 * Stores the periodic tasks' long values in the private "periodic_tasks" preferences file,
 * reopened through the given context on each call. putLong saves with apply, so the disk write
 * happens in the background.
 */
package service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The periodic tasks' own values (last run times, intervals).
 */
public final class Prefs {
    public static final Prefs INSTANCE = new Prefs();
    private static final String NAME = "periodic_tasks";

    private Prefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}

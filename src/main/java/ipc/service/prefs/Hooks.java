package ipc.service.prefs;

import android.content.Context;

import app.common.prefs.RemotePrefs;

public final class Hooks {
    public static boolean hooked;

    // Adds the preferences binder to the binder registry once per process.
    public static synchronized void hookIfNeeded(Context context) {
        // Synchronized with the flag, so concurrent callers register once; the flag is set first,
        // so a throwing registration is not tried again.
        if (!hooked) {
            hooked = true;
            RemotePrefs.registerBinderHook(context);
        }
    }
}

package crashcore.resources.assets;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;

/** The app's assets, reached without a Context. */
public final class Assets {

    public interface ChangeListener {
        void onChanged(String file);
    }

    /** The running Application, from the framework's current activity thread. */
    public static Application getApplication() {
        try {
            // Any failure of this reflective lookup returns null, and openAsset then returns null
            // too.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens an asset, or returns null when it is not there. */
    public static InputStream openAsset(String name) {
        Application app = getApplication();
        if (app == null || name == null || name.isEmpty()) {
            return null;
        }
        try {
            // The caller owns the returned stream and must close it.
            return app.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    /** Assets are part of the installed package and never change while it runs: the listener is never called. */
    public static void watch(ChangeListener listener, String file) {
    }
}

package pelverio;

import android.content.Context;

import java.io.File;

import sdk.client.core.SdkFacade;

// Where the decibel meter's temporary recording goes: the app's external cache, else its cache.
public class SoundMeterFiles {
    public static File fileFor(String name) {
        Context context = SdkFacade.getAppContext();
        // Null when external storage isn't available, hence the fallback.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The same name always gives the same file.
        return new File(dir, name);
    }
}

package hotpatch;

import android.content.Context;

import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;

import sdk.client.core.SdkFacade;

/**
 * Hands a patch waiting in the app's inbox (files/patch/patch.apk) to Tinker, which checks and applies it.
 */
public class PatchLoadTask implements Runnable {

    static final String INBOX = "patch";
    static final String PATCH_FILE = "patch.apk";

    @Override
    public void run() {
        Context context = SdkFacade.getContext();
        File patch = new File(new File(context.getFilesDir(), INBOX), PATCH_FILE);
        // A missing file, or a directory at that path, means no patch waits and Tinker is not
        // called.
        if (patch.isFile()) {
            TinkerInstaller.onReceiveUpgradePatch(context, patch.getAbsolutePath());
        }
    }
}

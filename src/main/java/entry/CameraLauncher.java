package entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.CameraActivity;

import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;

/** Opens the camera screen for a scan config; the url goes on to the result screen. */
public final class CameraLauncher {

    public static final CameraLauncher instance = new CameraLauncher();

    public void launch(Context context, CameraConfig config, String url) {
        Intent intent = new Intent(context, CameraActivity.class);
        // The same extra keys that CameraActivity reads in onCreate.
        intent.putExtra(CameraActivity.EXTRA_CONFIG, config);
        intent.putExtra(CameraActivity.EXTRA_URL, url);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

package entry;

import android.content.Context;

import app.scanner.core.core.module.image.ScanConfigProvider;

import trade.intelligence.scanning.matrix.base.scan.ResultType;

/** Starts a scan with no type chosen yet: the camera in the common recognition mode. */
public final class ScanStarter {

    public static final ScanStarter instance = new ScanStarter();

    public void start(Context context) {
        // Passes an empty url rather than null.
        CameraLauncher.instance.launch(context, ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_COMMON), "");
    }
}

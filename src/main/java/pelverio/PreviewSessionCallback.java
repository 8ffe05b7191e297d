/*
 * Finishes camera2 preview setup for GuahuaActivity. When the capture session is configured, it
 * stores the session on the activity, adds continuous autofocus and auto-flash exposure to the
 * given request builder, and starts a repeating preview request on the activity's camera handler.
 * When the session closes, the activity's camera thread is asked to quit.
 */
package pelverio;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.HandlerThread;

import org.brilaria.template.tools.ui.GuahuaActivity;

public class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    public final CaptureRequest.Builder requestBuilder;
    public final GuahuaActivity activity;

    public PreviewSessionCallback(GuahuaActivity activity, CaptureRequest.Builder requestBuilder) {
        this.activity = activity;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        // The device may have been closed while the session was configuring; in that case the
        // session is neither stored nor started.
        if (activity.cameraDevice == null) {
            return;
        }

        activity.captureSession = cameraCaptureSession;
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

        try {
            if (activity.captureSession == null) {
                return;
            }
            // No capture callback is passed, so per-frame results are not observed. Errors are
            // printed, and the preview then does not start.
            activity.captureSession.setRepeatingRequest(requestBuilder.build(), null, activity.cameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        super.onClosed(session);
        HandlerThread t = activity.cameraThread;
        if (t != null) {
            // quitSafely lets messages that are already due run before the looper stops.
            t.quitSafely();
        }
    }
}

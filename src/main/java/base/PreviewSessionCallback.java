/*
 * Starts the protractor's camera preview once a capture session is configured. It stores the
 * session on ProtractorActivity, sets continuous-picture autofocus and auto-flash exposure on the
 * given builder, and sends the built request as a repeating request on the activity's background
 * handler. When the session closes, it asks the activity's background thread to quit after its
 * queued messages.
 */
package base;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.HandlerThread;

import org.brilaria.template.tools.ui.ProtractorActivity;

// The protractor's twin of pelverio.PreviewSessionCallback: starts the repeating preview request.
public class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    public final CaptureRequest.Builder requestBuilder;
    public final ProtractorActivity activity;

    public PreviewSessionCallback(ProtractorActivity activity, CaptureRequest.Builder requestBuilder) {
        this.activity = activity;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onConfigured(CameraCaptureSession cameraCaptureSession) {
        // With no open camera device on the activity, the session is neither stored nor given a
        // request.
        if (activity.cameraDevice == null) {
            return;
        }

        activity.captureSession = cameraCaptureSession;
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

        try {
            activity.captureSession.setRepeatingRequest(requestBuilder.build(), null, activity.backgroundHandler);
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
        HandlerThread t = activity.backgroundThread;
        if (t != null) {
            t.quitSafely();
        }
    }
}

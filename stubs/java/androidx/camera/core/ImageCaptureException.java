package androidx.camera.core;

/**
 * Stand-in for CameraX's ImageCaptureException (see UseCase).
 */
public class ImageCaptureException extends Exception {
    /**
     * Carries no capture error code, unlike CameraX's getImageCaptureError.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}

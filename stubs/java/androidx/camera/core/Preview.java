package androidx.camera.core;

/**
 * Stand-in for CameraX's Preview use case (see UseCase): keeps the surface provider it is handed; no frames.
 */
public final class Preview extends UseCase {

    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    /**
     * Only kept: unlike CameraX, no frames are ever sent to it.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}

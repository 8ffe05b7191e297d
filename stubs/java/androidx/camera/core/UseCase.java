package androidx.camera.core;

/**
 * Stand-in for CameraX (androidx.camera, not linkable here: Maven Central serves only 1.5+, which needs a newer
 * androidx core than the build links). A camera is a device: this stand-in has no sensor behind it.
 * Base of the use cases that ProcessCameraProvider binds.
 */
public abstract class UseCase {
}

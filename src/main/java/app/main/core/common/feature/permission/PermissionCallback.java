package app.main.core.common.feature.permission;

/** Callback reporting permission results. */
public interface PermissionCallback {
    void onGranted();
    void onDenied();
}

/*
 * Counterpart of DialogPermissionListener for PermissionActivity. It turns XXPermissions results
 * into PermissionCallback calls via PermissionActivity.dispatchResult, reporting onGranted only
 * when every requested permission was granted and onDenied for any denial.
 */
package app.main.core.common.feature.permission;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

public final class PermissionForwarder implements OnPermissionCallback {
    public final PermissionCallback callback;

    public PermissionForwarder(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        // a partial grant is reported by onDenied, which follows it
        if (allGranted) {
            PermissionActivity.dispatchResult(callback, list, allGranted);
        }
    }

    @Override
    public void onDenied(List<String> list, boolean flag) {
        PermissionActivity.dispatchResult(callback, list, false);
    }
}

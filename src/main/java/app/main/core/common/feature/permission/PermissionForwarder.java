package app.main.core.common.feature.permission;

import java.util.List;

import lib.permission.core.PermissionResultDefaults;
import lib.permission.core.PermissionResultListener;

public final class PermissionForwarder implements PermissionResultListener {
    public final PermissionCallback callback;

    public PermissionForwarder(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGranted(List list, boolean allGranted) {
        PermissionActivity.dispatchResult(callback, list, allGranted);
    }

    @Override
    public void onDenied(List<String> list, boolean flag) {
        PermissionResultDefaults.onDenied(this, list, flag);
    }
}

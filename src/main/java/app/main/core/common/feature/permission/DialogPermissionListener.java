package app.main.core.common.feature.permission;

import java.util.List;

import lib.permission.core.PermissionResultDefaults;
import lib.permission.core.PermissionResultListener;

public final class DialogPermissionListener implements PermissionResultListener {
    public final PermissionCallback callback;

    public DialogPermissionListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGranted(List deny, boolean isAll) {
        BaseDialog.dispatchResult(callback, deny, isAll);
    }

    @Override
    public void onDenied(List<String> list, boolean flag) {
        PermissionResultDefaults.onDenied(this, list, flag);
    }
}

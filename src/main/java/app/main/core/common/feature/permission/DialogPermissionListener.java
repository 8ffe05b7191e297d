/*
 * Bridges XXPermissions' OnPermissionCallback to a PermissionCallback for BaseDialog. A full grant
 * becomes onGranted, and every onDenied from the library becomes onDenied whatever flag it
 * carries.
 */
package app.main.core.common.feature.permission;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

public final class DialogPermissionListener implements OnPermissionCallback {
    public final PermissionCallback callback;

    public DialogPermissionListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGranted(List deny, boolean isAll) {
        // a partial grant is reported by onDenied, which follows it
        if (isAll) {
            BaseDialog.dispatchResult(callback, deny, isAll);
        }
    }

    @Override
    public void onDenied(List<String> list, boolean flag) {
        BaseDialog.dispatchResult(callback, list, false);
    }
}

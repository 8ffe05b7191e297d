package lti.app.base.common.main.content;

import android.app.Activity;

import cl.DetectionResult;
import cl.functions.callbacks.Action;
import cl.functions.checks.LogUtil;

import defPackage.PermissionRequestActivity;

import java.util.Arrays;

import lti.app.base.common.feature.permission.PermissionFlow;
import app.mobile.core.main.util.ByteStrings;

import trade.intelligence.scanning.matrix.main.permission.IntelliScanPermissionRationaleDialog;

public final class PermissionHelper {
    public static final void checkPermissions(Activity activity, Action<DetectionResult> onGranted, Action<DetectionResult> onDenied, String... permissions) {
        LogUtil.requireNotNullParameter(activity, ByteStrings.decode(new byte[]{}, new byte[]{}));
        LogUtil.requireNotNullParameter(onGranted, ByteStrings.decode(new byte[]{}, new byte[]{}));
        LogUtil.requireNotNullParameter(onDenied, ByteStrings.decode(new byte[]{}, new byte[]{}));
        LogUtil.requireNotNullParameter(permissions, ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (PermissionFlow.INSTANCE.hasPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            onGranted.invoke();
            return;
        }
        PermissionFlow permissionFlow = PermissionFlow.INSTANCE;
        permissionFlow.requestPermissions(activity, PermissionRequestActivity.class,
                PermissionRequestActivity.Companion.requestCodeFor(Arrays.copyOf(permissions, permissions.length)),
                new IntelliScanPermissionRationaleDialog(activity, Arrays.copyOf(permissions, permissions.length)),
                onGranted, onDenied);
    }
}

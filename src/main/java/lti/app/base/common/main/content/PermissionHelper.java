/*
 * Runs onGranted at once when the activity already holds every requested permission. Otherwise it
 * hands the request to PermissionFlow, passing a launch bundle for PermissionRequestActivity, a
 * rationale dialog and both callbacks.
 */
package lti.app.base.common.main.content;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import defPackage.PermissionRequestActivity;

import java.util.Arrays;

import app.main.core.common.feature.permission.PermissionFlow;
import app.mobile.core.main.util.ByteStrings;

import trade.intelligence.scanning.matrix.main.permission.IntelliScanPermissionRationaleDialog;

public final class PermissionHelper {
    public static final void checkPermissions(Activity activity, Function0<Unit> onGranted, Function0<Unit> onDenied, String... permissions) {
        Intrinsics.checkNotNullParameter(activity, ByteStrings.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onGranted, ByteStrings.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onDenied, ByteStrings.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(permissions, ByteStrings.decode(new byte[]{}, new byte[]{}));
        // On this path onDenied is never called, and no screen or dialog is shown.
        if (PermissionFlow.INSTANCE.hasPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
            onGranted.invoke();
            return;
        }
        PermissionFlow permissionFlow = PermissionFlow.INSTANCE;
        // Each consumer gets its own copy of the permissions array through Arrays.copyOf, so none
        // of them shares the caller's varargs array.
        permissionFlow.showPermissionFlow(activity, PermissionRequestActivity.class,
                PermissionRequestActivity.Companion.createBundle(Arrays.copyOf(permissions, permissions.length)),
                new IntelliScanPermissionRationaleDialog(activity, Arrays.copyOf(permissions, permissions.length)),
                onGranted, onDenied);
    }
}

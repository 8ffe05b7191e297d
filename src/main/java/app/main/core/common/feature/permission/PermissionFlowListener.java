/*
 * Adapts two Kotlin no-argument lambdas to PermissionCallback, calling the first on onGranted and
 * the second on onDenied. Both are invoked without a null check, so each must be non-null.
 */
package app.main.core.common.feature.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Listener shared between dialog and activity flows. */
public final class PermissionFlowListener implements PermissionCallback {
    public final Function0<Unit> granted;
    public final Function0<Unit> denied;

    public PermissionFlowListener(Function0<Unit> onGranted, Function0<Unit> onDenied) {
        this.granted = onGranted;
        this.denied = onDenied;
    }

    @Override
    public void onGranted() {
        granted.invoke();
    }

    @Override
    public void onDenied() {
        denied.invoke();
    }
}

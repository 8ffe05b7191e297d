package app.main.core.common.feature.permission;

import stdlib.DetectionResult;
import stdlib.jvm.functions.Action;

/** Listener shared between dialog and activity flows. */
public final class PermissionFlowListener implements PermissionCallback {
    public final Action<DetectionResult> granted;
    public final Action<DetectionResult> denied;

    public PermissionFlowListener(Action<DetectionResult> onGranted, Action<DetectionResult> onDenied) {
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

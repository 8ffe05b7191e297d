package app.main.core.common.feature.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.mobile.core.main.util.ByteStrings;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.hjq.permissions.XXPermissions;
import com.tencent.mmkv.MMKV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Utility that determines whether the permission dialog should be showed or
 * the request is send to [PermissionActivity].
 */
public final class PermissionFlow {

    public static final String PREFS_NAME = ByteStrings.decode(new byte[]{}, new byte[]{});
    public static final String LAST_SHOWN_KEY = ByteStrings.decode(new byte[]{}, new byte[]{});

    public static final PermissionFlow INSTANCE = new PermissionFlow();

    /**
     * Shows the permission dialog or delegates the request to
     * [PermissionActivity]. Updates the last-shown timestamp automatically
     * when the dialog appears.
     */
    public final void showPermissionFlow(
            Activity host,
            Class<? extends PermissionActivity<?>> launcherClass,
            Bundle params,
            BaseDialog<?> dialog,
            Function0<Unit> onGranted,
            Function0<Unit> onDenied) {

        PermissionFlowListener cb = new PermissionFlowListener(onGranted, onDenied);

        long now = System.currentTimeMillis();
        long last = MMKV.mmkvWithID(PREFS_NAME)
                .getLong(LAST_SHOWN_KEY, 0L);
        if (now - last > TimeUnit.HOURS.toMillis(24)) {
            MMKV.mmkvWithID(PREFS_NAME)
                    .putLong(LAST_SHOWN_KEY, System.currentTimeMillis());
            dialog.setCallback(cb);
            dialog.show();
        } else {
            PermissionActivity.LAUNCHER.launch(host, launcherClass, params, cb);
        }
    }

    /** Checks whether the given permissions are granted. */
    public final boolean hasPermissions(Context ctx,
                                        String... names) {
        return XXPermissions.isGranted(ctx, Arrays.copyOf(names, names.length));
    }
}

/*
 * Base activity for permission screens that returns results to its launcher through one
 * process-wide pending callback. Launcher.launch stores the callback in the static AtomicReference
 * before starting the activity. Subclasses later call notifyGranted or notifyDenied, which read
 * that same reference. With a single slot, a second launch replaces the earlier caller's callback.
 * requestPermissions is separate: its outcome goes to the callback passed in, through
 * PermissionForwarder and dispatchResult.
 */
package app.main.core.common.feature.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.hjq.permissions.XXPermissions;

import app.core.common.base.BindingActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.viewbinding.ViewBinding;

/**
 * A base activity for requesting permissions.
 */
public abstract class PermissionActivity<T extends ViewBinding> extends BindingActivity<T> {

    public static final Launcher LAUNCHER = new Launcher(null);

    public static final AtomicReference<PermissionCallback> pendingCallback = new AtomicReference<>();

    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker configSource) {
            this();
        }

        public final void launch(Context context,
                                 Class<? extends PermissionActivity<?>> activityClass,
                                 Bundle params,
                                 PermissionCallback callback) {
            // The callback is stored before startActivity, so it is already in place by the time
            // the new activity can report a result.
            pendingRef().set(callback);

            Intent intent = new Intent(context, activityClass);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (params != null) {
                intent.putExtras(params);
            }
            context.startActivity(intent);
        }
    }

    public static final AtomicReference pendingRef() {
        return pendingCallback;
    }

    public static final void dispatchResult(PermissionCallback cb, List listDeny, boolean isAll) {
        if (isAll) {
            cb.onGranted();
        } else {
            cb.onDenied();
        }
    }

    public final void requestPermissions(PermissionCallback callback,
                                         String... permissions) {
        XXPermissions manager = XXPermissions.with(this);
        manager.permission(Arrays.copyOf(permissions, permissions.length));
        manager.request(new PermissionForwarder(callback));
    }

    public final void notifyGranted() {
        PermissionCallback cb = pendingCallback.get();
        if (cb != null) cb.onGranted();
    }

    public final void notifyDenied() {
        PermissionCallback cb = pendingCallback.get();
        if (cb != null) cb.onDenied();
    }
}

/*
 * Generic base for modal dialogs built on a view binding that can also request runtime permissions
 * through XXPermissions. The constructor fixes the window: no title, transparent background, 0.7
 * dim, full width and wrapped height. It also makes the dialog non-cancelable, while subclasses
 * fill in content in bindContent once onCreate runs. Results arrive as PermissionCallback calls.
 * requestPermissions routes the library's answer through DialogPermissionListener to
 * dispatchResult, while confirm and denyIfPending report to the callback stored by setCallback.
 */
package app.main.core.common.feature.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import com.hjq.permissions.XXPermissions;

import androidx.viewbinding.ViewBinding;

/**
 * Base dialog with permission helpers.
 */
public abstract class BaseDialog<T extends ViewBinding> extends Dialog {

    public final T binding;
    public PermissionCallback callback;

    public BaseDialog(Activity host, T binding) {
        super(host);
        this.binding = binding;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Returning true for the back key consumes it, so back cannot close the dialog. Other keys
        // return false and get normal handling.
        setOnKeyListener((di, i, e) -> i == KeyEvent.KEYCODE_BACK);
        setContentView(binding.getRoot());

        Window win = getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attrs = win.getAttributes();
        attrs.dimAmount = 0.7f;
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContent(binding, savedInstanceState);
    }

    public abstract void bindContent(T binding, Bundle savedInstanceState);

    public final void requestPermissions(PermissionCallback callback,
                                         String... permissions) {
        Context ctx = getContext();
        XXPermissions manager = XXPermissions.with(ctx);
        manager.permission(permissions);
        // This request's result goes to the callback argument, not to the callback field used by
        // confirm and denyIfPending.
        manager.request(new DialogPermissionListener(callback));
    }

    public static void dispatchResult(PermissionCallback cb, List deny, boolean granted) {
        if (granted) {
            cb.onGranted();
        } else {
            cb.onDenied();
        }
    }

    public final void confirm() {
        if (callback != null) callback.onGranted();
    }

    public final void denyIfPending() {
        if (callback != null) callback.onDenied();
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog whose window is already detached can throw, so any Throwable is
        // swallowed and a late dismiss has no effect.
        try {
            if (isShowing()) super.dismiss();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void show() {
        Activity owner = getOwnerActivity();
        Context ctx = getContext();
        // Walk the context wrappers to find the hosting activity
        while (owner == null && ctx != null) {
            if (ctx instanceof Activity) {
                owner = (Activity) ctx;
                break;
            }
            if (ctx instanceof ContextWrapper) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            } else {
                break;
            }
        }
        // Showing a dialog for a finishing or destroyed activity fails with a bad window token, so
        // the call is dropped instead.
        if (owner == null || owner.isFinishing() || owner.isDestroyed()) return;
        super.show();
    }
}

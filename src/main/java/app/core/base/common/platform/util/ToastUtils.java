/*
 * Shows toasts with version-specific handling. On SDK 25 the request is wrapped in a ToastRunnable
 * and sent to the UI thread. There one shared Toast is reused, its internal handler is swapped by
 * reflection for a SafeHandler that swallows exceptions, and it is positioned and shown. Other
 * versions show a fresh Toast directly. The reflected fields are resolved once and cached in
 * static state.
 */
package app.core.base.common.platform.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

import app.mobile.core.main.util.ByteStrings;

/**
 * Toast工具类，用于在UI线程中显示Toast消息
 * 在SDK 25上切换到UI线程显示Toast，并在SDK 24/25上吞掉Toast内部Handler抛出的异常
 */
public class ToastUtils {
    /**
     * Set on the first ToastRunnable run and reused by every later run; nothing in this class
     * clears it.
     */
    public static Toast currentToast;

    public static final String TN_FIELD_NAME;
    public static final String HANDLER_FIELD_NAME;

    public static Field toastTnField;
    public static Field handlerField;
    /**
     * Becomes true only after both fields resolve. If resolution throws, it stays false and is
     * retried on the next hook.
     */
    public static boolean reflectionReady;

    static {
        // 第一个解码结果未使用
        ByteStrings.decode(new byte[]{}, new byte[]{});
        TN_FIELD_NAME = ByteStrings.decode(new byte[]{}, new byte[]{});
        HANDLER_FIELD_NAME = ByteStrings.decode(new byte[]{}, new byte[]{});
        reflectionReady = false;
    }

    /**
     * 获取当前的Toast实例
     * @return 当前的Toast实例，如果没有则返回null
     */
    public static Toast getCurrentToast() {
        return currentToast;
    }
    
    /**
     * 设置当前的Toast实例
     * @param toast 要设置的Toast实例
     * @return 设置的Toast实例
     */
    public static Toast setCurrentToast(Toast toast) {
        return ToastUtils.currentToast = toast;
    }

    /**
     * 安全显示Toast消息的入口方法
     * @param context 上下文，可以是Activity或Application
     * @param text 要显示的文本消息
     * @param duration 显示时长，Toast.LENGTH_SHORT或Toast.LENGTH_LONG
     */
    public static void showToast(Context context, CharSequence text, int duration) {
        if (android.os.Build.VERSION.SDK_INT == 25) {
            ToastRunnable runnable = new ToastRunnable(context, text, duration);
            // If the Activity is finishing or destroyed, the request is dropped silently and no
            // toast appears.
            if (context instanceof android.app.Activity) {
                android.app.Activity activity = (android.app.Activity) context;
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(runnable);
                }
            } else {
                // Non-Activity contexts post to a Handler on the context's main Looper, so the
                // toast appears asynchronously.
                android.os.Handler mainHandler = new android.os.Handler(context.getMainLooper());
                mainHandler.post(runnable);
            }
        } else {
            android.widget.Toast.makeText(context, text, duration).show();
        }
    }

    /**
     * Toast显示的核心执行类，确保在UI线程中执行
     */
    public static class ToastRunnable implements Runnable {
        public Context context;
        public CharSequence message;
        public int duration;
        public int gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
        public int xOffset = 0;
        public int yOffset = 0;

        /**
         * 构造函数
         * @param context 上下文
         * @param message 显示的消息
         * @param duration 显示时长
         */
        public ToastRunnable(Context context, CharSequence message, int duration) {
            // The default layout is bottom-centred, 64 dp above the edge. At density 2.0 the
            // yOffset is (int)(64*2.0+0.5) = 128 px.
            this(context, message, duration, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, 
                 ToastUtils.dpToPxValue(context, 64f));
        }
        
        /**
         * 构造函数，允许更细粒度的Toast布局控制
         * @param context 上下文
         * @param message 显示的消息
         * @param duration 显示时长
         * @param gravity 重力位置
         * @param xOffset X轴偏移
         * @param yOffset Y轴偏移
         */
        public ToastRunnable(Context context, CharSequence message, int duration, int gravity, int xOffset, int yOffset) {
            this.context = context;
            this.message = message;
            this.duration = duration;
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        /**
         * 执行Toast显示逻辑
         */
        @SuppressLint("ShowToast")
        @Override
        public void run() {
            try {
                // A later message replaces the text and duration of the one shared instance
                // instead of creating another Toast.
                if (ToastUtils.getCurrentToast() == null) {
                    // 创建Toast并设置时长
                    ToastUtils.setCurrentToast(Toast.makeText(context, message, duration));
                } else {
                    // 复用已有Toast实例
                    ToastUtils.getCurrentToast().setText(message);
                    ToastUtils.getCurrentToast().setDuration(duration);
                }
                // The hook runs on every run. Because the Toast is reused, later runs wrap the
                // already-wrapped handler in another SafeHandler.
                ToastUtils.hookToast(ToastUtils.getCurrentToast());
                ToastUtils.getCurrentToast().setGravity(gravity, xOffset, yOffset);
                ToastUtils.getCurrentToast().show();
            } catch (Exception e) {
                // Any exception while building or showing the toast is swallowed, so the request
                // ends with nothing shown.
                return;
            }
        }
    }

    public static int dpToPxValue(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 64 dp at density 1.5 gives (int)(96.5) = 96 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void hookToast(Toast toast) {
        hookHandler(toast);
    }

    public static void hookHandler(Toast toast) {
        // Only SDK 24 and 25 are altered; other versions return at once.
        if (!isAffectedSdk()) return;
        try {
            if (!reflectionReady) {
                toastTnField = Toast.class.getDeclaredField(TN_FIELD_NAME);
                toastTnField.setAccessible(true);
                handlerField = toastTnField.getType().getDeclaredField(HANDLER_FIELD_NAME);
                handlerField.setAccessible(true);
                reflectionReady = true;
            }

            // Reads the Toast's inner object, then its handler, and last installs a SafeHandler
            // wrapping it. A reflection failure before the set leaves the Toast unchanged.
            final Object tn = toastTnField.get(toast);
            final Handler originHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(originHandler));
        } catch (Exception ignored) {
        }
    }

    public static boolean isAffectedSdk() {
        return Build.VERSION.SDK_INT == 25 || Build.VERSION.SDK_INT == 24;
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread
     * running hookHandler. That is the UI thread when reached from ToastRunnable.
     */
    public static class SafeHandler extends Handler {
        public Handler delegate;

        public SafeHandler(Handler delegate) {
            this.delegate = delegate;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // super.dispatchMessage runs the message's callback or this class's handleMessage;
                // exceptions from either are dropped.
                super.dispatchMessage(msg);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // Calls the original handler's handleMessage rather than its dispatchMessage,
                // because message callbacks were already handled by super.dispatchMessage.
                if (delegate != null) delegate.handleMessage(msg);
            } catch (Exception ignored) {
            }
        }
    }
}

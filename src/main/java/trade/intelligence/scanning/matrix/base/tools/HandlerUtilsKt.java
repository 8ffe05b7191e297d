/*
 * Helpers that run Kotlin Function0 blocks on the main-thread Handler that MainThread exposes,
 * either at once or after a delay. runOnMainThread runs the block inline when already on the main
 * thread and otherwise posts it. postMainDelayed posts with the action itself as the token, which
 * is what lets cancelOnMainThread find and remove it later. postOnLifecycle ties a delayed post to
 * a LifecycleOwner through an observer that cancels the post when the chosen event arrives.
 */
package trade.intelligence.scanning.matrix.base.tools;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.base.common.platform.util.MainThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HandlerUtilsKt {
    public static final void runBlock(Function0 block) {
        block.invoke();
    }

    /**
     * Defaults mask in Kotlin style: bit 1 sets the delay to 0 and bit 2 sets the event to
     * ON_DESTROY, so i = 3 posts at once and cancels on destroy.
     */
    public static void postOnLifecycle$default(LifecycleOwner lifecycleOwner, long delayMillis, Lifecycle.Event event, Function0 block, int i, Object obj) {
        if ((i & 1) != 0) {
            delayMillis = 0;
        }
        if ((i & 2) != 0) {
            event = Lifecycle.Event.ON_DESTROY;
        }
        postOnLifecycle(lifecycleOwner, delayMillis, event, block);
    }

    public static final void runOnMainThread(Function0<Unit> action) {
        if (MainThread.Companion.isMainThread()) {
            action.invoke();
        } else {
            MainThread.Companion.getMainHandler().post(() -> HandlerUtilsKt.invokeAction(action));
        }
    }

    /**
     * Removes only posts made with this exact action as token, such as those from postMainDelayed;
     * runOnMainThread posts carry no token and are not matched.
     */
    public static final void cancelOnMainThread(Function0<Unit> action) {
        MainThread.Companion.getMainHandler().removeCallbacksAndMessages(action);
    }

    public static final void invokeAction(Function0 action) {
        action.invoke();
    }

    public static final void postOnLifecycle(LifecycleOwner lifecycleOwner, long delayMillis, Lifecycle.Event event, Function0<Unit> action) {
        // Kept in one local because removeCallbacks matches by identity, so the same instance must
        // go to both postDelayed and removeCallbacks.
        Runnable runnable = () -> HandlerUtilsKt.runRunnable(action);
        // Cancels the pending runnable once the chosen lifecycle event is reached
        LifecycleObserver lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                Lifecycle.Event event2 = event;
                Lifecycle.Event event3 = Lifecycle.Event.ON_DESTROY;
                if (event2 == event3) {
                    remove();
                }
            }

            // Drops both the pending runnable and this observer, so the owner no longer holds a
            // reference to it.
            public final void remove() {
                MainThread.Companion.getMainHandler().removeCallbacks(runnable);
                lifecycleOwner.getLifecycle().removeObserver(this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onPause() {
                Lifecycle.Event event2 = event;
                Lifecycle.Event event3 = Lifecycle.Event.ON_PAUSE;
                if (event2 == event3) {
                    remove();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onStop() {
                Lifecycle.Event event2 = event;
                Lifecycle.Event event3 = Lifecycle.Event.ON_STOP;
                if (event2 == event3) {
                    remove();
                }
            }
        };
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        MainThread.Companion.getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static final void runRunnable(Function0 runnable) {
        runnable.invoke();
    }

    public static final void invokeRunnable(Function0 block) {
        block.invoke();
    }

    public static final void postMainDelayed(long delayMillis, Function0<Unit> action) {
        // Targets uptimeMillis, so time in deep sleep is not counted: a 500 ms delay at uptime
        // 10000 fires at 10500.
        MainThread.Companion.getMainHandler().postAtTime(() -> HandlerUtilsKt.runBlock(action), action, SystemClock.uptimeMillis() + delayMillis);
    }
}

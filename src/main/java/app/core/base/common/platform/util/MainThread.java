/*
 * Holds one Handler bound to the main Looper, created at class load. Callers can also check
 * whether they are on that Looper's thread by comparing thread ids.
 */
package app.core.base.common.platform.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainThread {
    public static final Companion Companion = new Companion(null);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * True only when the calling thread's id equals the id of the main Looper's thread.
         */
        public final boolean isMainThread() {
            return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
        }

        public final Handler getMainHandler() {
            return MainThread.getMainHandler();
        }
    }

}

package sdk.base.core.thread;

import android.os.HandlerThread;

/**
 * The SDK's shared background thread with a looper, started on first use.
 */
public final class WorkerThreads {
    private static HandlerThread handlerThread;

    private WorkerThreads() {
    }

    /**
     * Synchronized so concurrent first calls start only one thread; nothing here quits it, so its
     * looper lasts for the process.
     */
    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("sdk_worker");
            handlerThread.start();
        }
        return handlerThread;
    }
}

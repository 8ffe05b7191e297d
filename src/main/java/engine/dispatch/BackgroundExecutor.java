package engine.dispatch;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The single background thread on which events are validated, stored and dispatched.
 */
public final class BackgroundExecutor {

    /**
     * One thread and an unbounded queue keep tasks in submission order.
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    static {
        // Lets the idle thread end after 30 s. The next task starts a new thread.
        executor.allowCoreThreadTimeOut(true);
    }
}

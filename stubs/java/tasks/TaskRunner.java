package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in (see Task): runs work on a background thread. Only the members the code calls.
 */
public final class TaskRunner {
    public static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "task-runner");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }

    /** Runs the runnable on a background thread. */
    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    /** Runs the callable on the given executor. */
    public static <T> void submit(Callable<T> callable, Executor executor) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception ignored) {
                // The callers hand in work whose result they do not read.
            }
        });
    }
}

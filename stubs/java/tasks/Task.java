package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the background task library the code calls (a Bolts-style Task under other names,
 * not to be had here): a result computed on a background thread, with continuations. Only the members
 * the crash handler and the analytics start call.
 */
public class Task<T> {
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2, r -> {
        Thread thread = new Thread(r, "task");
        thread.setDaemon(true);
        return thread;
    });

    private final List<Runnable> continuations = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    /** Runs the callable on a background thread. */
    public static <T> Task<T> submit(Callable<T> callable) {
        Task<T> task = new Task<>();
        EXECUTOR.execute(() -> task.complete(callable));
        return task;
    }

    /** A task that completes after the delay. */
    public static Task<Void> after(long delayMillis) {
        Task<Void> task = new Task<>();
        EXECUTOR.schedule(() -> task.complete(() -> null), delayMillis, TimeUnit.MILLISECONDS);
        return task;
    }

    /** The same as after: a task that completes after the delay. */
    public static Task<Void> delay(long delayMillis) {
        return after(delayMillis);
    }

    /** Runs the callback on the given executor once this task is done. */
    public Task<Object> continueWith(TaskCallback<T> callback, Executor executor) {
        Task<Object> next = new Task<>();
        Runnable continuation = () -> executor.execute(() -> next.complete(() -> callback.run(this)));
        synchronized (this) {
            if (!done) {
                continuations.add(continuation);
                return next;
            }
        }
        continuation.run();
        return next;
    }

    /** Runs the callback on a background thread once this task is done. */
    public Task<Object> then(TaskCallback<T> callback) {
        Task<Object> next = new Task<>();
        Runnable continuation = () -> EXECUTOR.execute(() -> next.complete(() -> callback.run(this)));
        synchronized (this) {
            if (!done) {
                continuations.add(continuation);
                return next;
            }
        }
        continuation.run();
        return next;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    private void complete(Callable<? extends T> callable) {
        T value = null;
        Exception failure = null;
        try {
            value = callable.call();
        } catch (Exception e) {
            failure = e;
        }
        List<Runnable> pending;
        synchronized (this) {
            result = value;
            error = failure;
            done = true;
            pending = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }
}

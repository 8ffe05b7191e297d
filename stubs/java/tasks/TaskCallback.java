package tasks;

/** Stand-in (see Task): what runs when a task is done. */
public interface TaskCallback<T> {
    Object run(Task<T> task) throws Exception;
}

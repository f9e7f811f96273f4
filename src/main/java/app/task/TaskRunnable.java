package app.task;

/**
 * A task of the bug-report SDK handed to its executors (a log call, a core task); it runs as a {@link Runnable}.
 */
public interface TaskRunnable extends Runnable {
}

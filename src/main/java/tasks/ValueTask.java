package tasks;

/** A task run for its value. */
public interface ValueTask {
    Object call();
}

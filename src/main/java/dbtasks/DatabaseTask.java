package dbtasks;

/** A database operation run when asked: its result. */
public interface DatabaseTask {
    Object execute();
}

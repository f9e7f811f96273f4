package app.diagnostics3;

/**
 * Where the SDK's logs go: each log is handed on to the receivers behind it.
 */
public interface LogSink<T> {
    void distribute(T log);
}

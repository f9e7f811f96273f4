/*
 * Single-method consumer that LogDistributor calls once per distributed log value.
 */
package app.diagnostics3;

public interface LogReceiver<T> {
    void invoke(T log);
}

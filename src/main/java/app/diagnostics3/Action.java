/*
 * Callback with no arguments or result; SessionCleanser invokes it when a cleanse runs.
 */
package app.diagnostics3;

public interface Action {
    void invoke();
}

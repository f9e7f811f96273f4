/*
 * Stand-in for io.talbelia.disposables.d_2, the Rx-like library's disposable under its merged name (the
 * library is not served): something to end (dispose) and whether it has been.
 */
package io.talbelia.disposables;

public interface d_2 {
    void dispose();

    boolean isDisposed();
}

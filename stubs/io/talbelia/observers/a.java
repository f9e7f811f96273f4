/*
 * Stand-in for the renamed RxJava 2 (`io.talbelia`, not served under that name) disposable observer base (R8's
 * `observers.a`, in no file): handed each event until it is disposed.
 */
package io.talbelia.observers;

public abstract class a {
    private volatile boolean disposed;

    public abstract void onNext(Object value);

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }
}

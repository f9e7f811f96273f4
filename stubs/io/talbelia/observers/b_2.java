/*
 * Stand-in for the renamed RxJava 2 (`io.talbelia`, not served under that name) completable observer base
 * (R8's `observers.b_2`, in no file): told once that the work completed or failed.
 */
package io.talbelia.observers;

public abstract class b_2 {
    public abstract void onComplete();

    public abstract void onError(Throwable e);
}

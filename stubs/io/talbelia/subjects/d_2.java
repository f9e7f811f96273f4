/*
 * Stand-in for the renamed RxJava 2 (`io.talbelia`, not served under that name) behaviour subject (R8's
 * `subjects.d_2`, in no file): it keeps the last value pushed and hands it to each observer as it subscribes,
 * then each value pushed after.
 */
package io.talbelia.subjects;

import io.talbelia.observers.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import streams.EventStream;

public final class d_2 extends EventStream {
    private final List<a> observers = new CopyOnWriteArrayList<>();
    private volatile Object value;

    public d_2(Object initialValue) {
        value = initialValue;
    }

    public void onNext(Object next) {
        value = next;
        for (a observer : observers) {
            if (observer.isDisposed()) {
                observers.remove(observer);
            } else {
                observer.onNext(next);
            }
        }
    }

    @Override
    public void subscribe(a observer) {
        observers.add(observer);
        Object current = value;
        if (current != null && !observer.isDisposed()) {
            observer.onNext(current);
        }
    }
}

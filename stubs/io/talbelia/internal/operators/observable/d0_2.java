/*
 * Stand-in for the renamed RxJava 2 (`io.talbelia`, not served under that name) hiding operator (R8's
 * `observable.d0_2`, in no file): the source's values, its own identity (a subject's pushing) hidden.
 */
package io.talbelia.internal.operators.observable;

import io.talbelia.observers.a;

import streams.EventStream;

public final class d0_2 extends EventStream {
    private final EventStream source;

    public d0_2(EventStream source) {
        this.source = source;
    }

    @Override
    public void subscribe(a observer) {
        source.subscribe(observer);
    }
}

/*
 * Stand-in for the renamed RxJava 2 (`io.talbelia`, not served under that name) operator R8 names
 * `observable.o_2` (in no file): each value of the source mapped by the function, handed on only when it differs
 * (by the comparer) from the last handed on; f subscribes a consumer and gives its disposable.
 */
package io.talbelia.internal.operators.observable;

import app.util.functional.ConsumerCallback;
import io.talbelia.disposables.d_2;
import io.talbelia.observers.a;

import java.util.function.BiPredicate;
import java.util.function.Function;

import streams.EventStream;

public final class o_2 extends EventStream {
    private final EventStream source;
    private final Function mapper;
    private final BiPredicate comparer;

    public o_2(EventStream source, Function mapper, BiPredicate comparer) {
        this.source = source;
        this.mapper = mapper;
        this.comparer = comparer;
    }

    @Override
    public void subscribe(a observer) {
        source.subscribe(new a() {
            private boolean hasLast;
            private Object last;

            @Override
            public synchronized void onNext(Object value) {
                Object mapped = mapper.apply(value);
                if (hasLast && comparer.test(last, mapped)) {
                    return;
                }
                hasLast = true;
                last = mapped;
                observer.onNext(mapped);
            }

            @Override
            public boolean isDisposed() {
                return observer.isDisposed();
            }
        });
    }

    public d_2 f(ConsumerCallback consumer) {
        ConsumerObserver observer = new ConsumerObserver(consumer);
        subscribe(observer);
        return observer;
    }

    private static final class ConsumerObserver extends a implements d_2 {
        private final ConsumerCallback consumer;

        ConsumerObserver(ConsumerCallback consumer) {
            this.consumer = consumer;
        }

        @Override
        public void onNext(Object value) {
            consumer.accept(value);
        }
    }
}

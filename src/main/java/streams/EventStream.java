package streams;

import java.util.concurrent.Executor;

/**
 * A stream of events handed to its observers until they are disposed.
 */
public abstract class EventStream {

    public abstract void subscribe(io.talbelia.observers.a observer);

    /** The same events, each handed on through the executor (to an observer not disposed by then). */
    public EventStream observeOn(Executor executor) {
        EventStream upstream = this;
        return new EventStream() {
            @Override
            public void subscribe(io.talbelia.observers.a observer) {
                upstream.subscribe(new io.talbelia.observers.a() {
                    @Override
                    public void onNext(Object value) {
                        executor.execute(() -> {
                            if (!observer.isDisposed()) {
                                observer.onNext(value);
                            }
                        });
                    }

                    @Override
                    public boolean isDisposed() {
                        return observer.isDisposed();
                    }
                });
            }
        };
    }
}

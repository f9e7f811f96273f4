/*
 * Stand-in for the renamed RxJava 2 (`io.talbelia`, not served under that name) publish subject (R8's
 * `subjects.c_2`, in no file): each event pushed is handed to the observers subscribed then. `c` is its debounced
 * stream: an event is handed on once the window has passed without another, so a burst collapses into its last
 * event; the call names only the unit, and the window is the SDK's 300 of it.
 */
package io.talbelia.subjects;

import io.talbelia.observers.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import streams.EventStream;

public final class c_2 {
    private static final long DEBOUNCE_WINDOW = 300;
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "talbelia-debounce");
        thread.setDaemon(true);
        return thread;
    });

    private final List<a> observers = new CopyOnWriteArrayList<>();

    public void onNext(Object value) {
        for (a observer : observers) {
            if (!observer.isDisposed()) {
                observer.onNext(value);
            }
        }
    }

    public EventStream c(TimeUnit unit) {
        return new EventStream() {
            @Override
            public void subscribe(a observer) {
                observers.add(new a() {
                    private ScheduledFuture<?> pending;

                    @Override
                    public synchronized void onNext(Object value) {
                        if (pending != null) {
                            pending.cancel(false);
                        }
                        pending = TIMER.schedule(() -> {
                            if (!observer.isDisposed()) {
                                observer.onNext(value);
                            }
                        }, DEBOUNCE_WINDOW, unit);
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

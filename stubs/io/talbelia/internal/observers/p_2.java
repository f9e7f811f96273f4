/*
 * Stand-in for io.talbelia.internal.observers.p_2, the renamed RxJava 2 (`io.talbelia`, not served under that
 * name) lambda observer, R8's name: the subscription that `events.BaseEventBus.subscribe` hands back; it
 * holds the consumer until disposed, and disposing it once runs the bus's removal (a disposable, d_2).
 */
package io.talbelia.internal.observers;

import java.util.function.Consumer;

import app.util.functional.ConsumerCallback;

public final class p_2 implements io.talbelia.disposables.d_2 {
    public final ConsumerCallback consumer;
    private final Consumer<p_2> onDispose;
    private volatile boolean disposed;

    public p_2(ConsumerCallback consumer, Consumer<p_2> onDispose) {
        this.consumer = consumer;
        this.onDispose = onDispose;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            onDispose.accept(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}

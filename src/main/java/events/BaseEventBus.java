package events;

import java.util.concurrent.CopyOnWriteArrayList;

import app.util.functional.ConsumerCallback;
import io.talbelia.internal.observers.p_2;

/**
 * The SDK's event bus base, under the kind its merged class gives it (10 and 11, the event buses of
 * `appstate`): each posted event goes to every subscriber not yet disposed, in the order they
 * subscribed, on the posting thread.
 */
public class BaseEventBus {
    public final int kind;
    private final CopyOnWriteArrayList<p_2> subscribers = new CopyOnWriteArrayList<>();

    public BaseEventBus(int kind, int flags) {
        this.kind = kind;
    }

    public void post(Object event) {
        for (p_2 subscriber : subscribers) {
            if (!subscriber.isDisposed()) {
                subscriber.consumer.accept(event);
            }
        }
    }

    /** The subscription: disposing it takes the subscriber off the bus. */
    public p_2 subscribe(ConsumerCallback consumer) {
        p_2 subscription = new p_2(consumer, subscribers::remove);
        subscribers.add(subscription);
        return subscription;
    }
}

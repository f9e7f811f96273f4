package reactive;

import app.util.functional.ConsumerCallback;
import events.BaseEventBus;
import io.talbelia.internal.observers.p_2;

/**
 * An event bus seen as an observable: subscribing hands back the subscription, which disposing ends.
 */
public final class EventObservable {
    private final BaseEventBus bus;

    public EventObservable(BaseEventBus bus) {
        this.bus = bus;
    }

    public p_2 subscribe(ConsumerCallback consumer) {
        return bus.subscribe(consumer);
    }
}

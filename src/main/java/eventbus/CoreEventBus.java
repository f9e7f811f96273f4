package eventbus;

import events.BaseEventBus;

import reactive.EventObservable;

/**
 * The SDK's core event bus: the core events (`coreevents`: a session started or ended ...) go to every
 * subscriber, on the posting thread.
 */
public final class CoreEventBus extends BaseEventBus {
    public static final CoreEventBus instance = new CoreEventBus();

    private CoreEventBus() {
        super(0, 0);
    }

    /** The bus as an observable its subscribers subscribe to. */
    public static EventObservable getEventObservable() {
        return new EventObservable(instance);
    }
}

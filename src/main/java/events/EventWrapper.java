package events;

/**
 * An event carried on by a handler: a copy of the event it wraps, with the flag the handler sets on it
 * (handler/StateHandler marks the event it holds back for its next step).
 */
public class EventWrapper extends Event {
    public final Boolean flag;

    public EventWrapper(EventWrapper event, Boolean flag) {
        this.type = event.type;
        this.flag = flag;
    }
}

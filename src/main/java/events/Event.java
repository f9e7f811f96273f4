package events;

/**
 * An app event as the handlers filter it: its type picks the handler's state change.
 */
public class Event {
    public int type;
}

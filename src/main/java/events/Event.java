package events;

/**
 * An app event as the handlers filter it: its type picks the handler's state change; an end event closes its session.
 */
public class Event {
    public int type;
    public boolean isEnd;
}

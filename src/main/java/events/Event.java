package events;

/**
 * An app event as the handlers filter it: its type picks the handler's state change; an end event closes its session;
 * a tracked event's time decides whether handler/TimeWindowHandler lets it through.
 */
public class Event {
    public int type;
    public boolean isEnd;
    /** Whether the event is timed, and when it was taken (its nanoseconds in the capture's b). */
    public boolean tracked;
    public androidx.camera.core.impl.utils.q_2 timestamp;
}

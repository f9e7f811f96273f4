package clock;

/**
 * The clock the app flow state handler is given; it keeps it without asking it the time.
 */
public interface SessionClock {
}

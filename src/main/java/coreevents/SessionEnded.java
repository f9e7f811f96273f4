package coreevents;

/**
 * The SDK's session ended (its state became inactive).
 */
public final class SessionEnded extends SessionEvent {
    public static final SessionEnded instance = new SessionEnded();

    private SessionEnded() {
    }
}

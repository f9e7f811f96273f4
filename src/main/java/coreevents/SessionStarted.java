package coreevents;

/**
 * The SDK's session started (its state became active).
 */
public final class SessionStarted extends SessionEvent {
    public static final SessionStarted instance = new SessionStarted();

    private SessionStarted() {
    }
}

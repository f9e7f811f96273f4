package session;

/**
 * Keeps the time of the user's last answer in the session (an announcement closed or answered).
 */
public final class SessionTracker {
    private static volatile long lastTrackedAt;

    private SessionTracker() {
    }

    public static void track() {
        lastTrackedAt = System.currentTimeMillis();
    }

    public static long getLastTrackedAt() {
        return lastTrackedAt;
    }
}

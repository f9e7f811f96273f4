package app.dispatch;

/**
 * What the in-app chat notification's buttons tell its owner: {@code e} the notification was dismissed, {@code m}
 * the user chose to reply.
 */
public interface NotificationListener {
    void e();

    void m();
}

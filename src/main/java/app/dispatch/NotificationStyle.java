package app.dispatch;

/**
 * The in-app chat notification's style, one for the process; its colours and typeface are set by
 * {@link NotificationBinder} from the SDK's theme.
 */
public final class NotificationStyle {
    private static final NotificationStyle INSTANCE = new NotificationStyle();

    private NotificationStyle() {
    }

    public static NotificationStyle getInstance() {
        return INSTANCE;
    }
}

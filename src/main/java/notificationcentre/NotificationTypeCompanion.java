package notificationcentre;

/**
 * The companion of NotificationType; it holds no members.
 */
public final class NotificationTypeCompanion {
}

/*
 * Common type for notification list rows, each giving an integer id.
 */
package app.notification.centre;

public interface NotificationListItem {
    int getId();
}

/*
 * Declares an empty final class holding no constants or other members.
 */
package app.notification.centre;

public final class NotificationConstants {
}

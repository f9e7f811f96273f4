package payloads;

/**
 * The notification list's partial-update marker: a row whose read status changed is rebound from
 * its item, without its clicks being set again.
 */
public enum NotificationPayloads {
    UPDATE_NOTIFICATION
}

/*
 * Shared placeholder row for a loading state in the notification list; all instances are equal,
 * and getId and hashCode return the same fixed constant, so it always hashes alike.
 */
package app.notification.centre;

public final class NotificationLoadingItem implements NotificationListItem {
    public static final NotificationLoadingItem INSTANCE = new NotificationLoadingItem();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationLoadingItem)) return false;
        return true;
    }

    @Override
    public int getId() {
        return 1829940028;
    }

    @Override
    public int hashCode() {
        return 1829940028;
    }

    @Override
    public String toString() {
        return "NotificationLoading";
    }
}

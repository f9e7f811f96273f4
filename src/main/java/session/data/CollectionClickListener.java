package session.data;

/**
 * Tells whether the app is in the foreground (the session logger's check).
 */
public interface CollectionClickListener {
    boolean isAppInForeground();
}

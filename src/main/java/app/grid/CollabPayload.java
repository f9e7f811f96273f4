/*
 * Stateless singleton marker; as a payload it makes a photo cell rebind only its collab status.
 */
package app.grid;

public final class CollabPayload {
    public static final CollabPayload INSTANCE = new CollabPayload();
}

/*
 * Stateless singleton marker; as a payload it makes a photo cell rebind only its pinned indicator.
 */
package app.grid;

public final class PinnedPayload {
    public static final PinnedPayload INSTANCE = new PinnedPayload();
}

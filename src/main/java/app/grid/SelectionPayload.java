/*
 * Stateless singleton marker object with no fields or methods.
 */
package app.grid;

public final class SelectionPayload {
    public static final SelectionPayload INSTANCE = new SelectionPayload();
}

/*
 * A stateless class that exposes one shared instance and carries no data.
 */
package app.grid;

public final class SelectionStatePayload {
    public static final SelectionStatePayload INSTANCE = new SelectionStatePayload();
}

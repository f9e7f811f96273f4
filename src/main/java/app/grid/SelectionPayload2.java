package app.grid;

/**
 * Singleton payload marking a change in selection state.
 */
public final class SelectionPayload2 {
    public static final SelectionPayload2 INSTANCE = new SelectionPayload2();
}

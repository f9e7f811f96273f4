/*
 * Stateless singleton marker; as a payload it makes a photo cell redraw only its card selector.
 */
package app.grid;

public final class CardSelectorPayload {
    public static final CardSelectorPayload INSTANCE = new CardSelectorPayload();
}

package app.ui.tags;

/**
 * The YouTube tags dialog that a {@link TagAdapter} serves; its holders keep it, and a tag's remove tap reaches it
 * through {@link app.grid.ClickDispatcher} (kind 22).
 */
public interface TagCallback {
}

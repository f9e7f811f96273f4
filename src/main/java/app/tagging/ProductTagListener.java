package app.tagging;

/**
 * Listener type passed to both the product tag and add-tag holders.
 */
public interface ProductTagListener extends Callback {
}

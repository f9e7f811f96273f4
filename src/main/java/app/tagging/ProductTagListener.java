package app.tagging;

/**
 * Listener type passed to both the product tag and add-tag holders.
 */
public interface ProductTagListener extends Callback {
    /** A tag is to be added at the point (fractions of the media's size; none for a video). */
    void addProductTagAt(Float x, Float y);
}

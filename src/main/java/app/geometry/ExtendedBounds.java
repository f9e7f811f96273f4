/*
 * Bounds subclass adding start and end x and y coordinates.
 */
package app.geometry;

public final class ExtendedBounds extends Bounds {
    public int startX;
    public int startY;
    public int endX;
    public int endY;

    public ExtendedBounds() {
    }
}

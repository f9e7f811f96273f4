/*
 * Bounds subclass adding offsetX and offsetY to width and height.
 */
package app.geometry;

public final class SizedBounds extends Bounds {
    public int offsetX;
    public int offsetY;

    public SizedBounds() {
    }
}

/*
 * Mutable top, bottom and left ints; there is no right field.
 */
package app.geometry;

import app.marker.Marker;

public final class Insets2 implements Marker {
    public int top;
    public int bottom;
    public int left;

    public Insets2() {
    }
}

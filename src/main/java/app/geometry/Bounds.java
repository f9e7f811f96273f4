/*
 * Mutable width and height holder with public fields and no logic.
 */
package app.geometry;

import app.marker.Marker;

public class Bounds implements Marker {
    public int width;
    public int height;

    public Bounds() {
    }
}

/*
 * Mutable min and max pair; nothing keeps min at or below max.
 */
package app.geometry;

import app.marker.Marker;

public class Range implements Marker {
    public int min;
    public int max;

    public Range() {
    }
}

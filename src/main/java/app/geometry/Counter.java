/*
 * Mutable holder for a single public int count, with no bounds.
 */
package app.geometry;

import app.marker.Marker;

public final class Counter implements Marker {
    public int count;

    public Counter() {
    }
}

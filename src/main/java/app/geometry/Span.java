/*
 * Mutable start and end pair; nothing checks their order.
 */
package app.geometry;

import app.marker.Marker;

public final class Span implements Marker {
    public int start;
    public int end;

    public Span() {
    }
}

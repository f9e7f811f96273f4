/*
 * Range subclass that adds an int weight next to min and max.
 */
package app.geometry;

public final class Segment extends Range {
    public int weight;

    public Segment() {
    }
}

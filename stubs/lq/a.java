/*
 * Stand-in for lq.a, R8's name (in no file) of the relocated opencensus text format's setter: puts a header on a
 * carrier.
 */
package lq;

public interface a {
    void put(Object carrier, String key, String value);
}

/*
 * Declares an empty marker interface that has no methods to implement.
 */
package app.marker;

public interface Marker {

}

/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package marker;

public interface Marker {
}

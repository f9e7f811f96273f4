/*
 * Empty interface that declares no members.
 */
package app.util.functional;

public interface Marker {
}

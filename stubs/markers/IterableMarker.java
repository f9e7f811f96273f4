/*
 * Stand-in for the photo editor SDK's marker of its weak call sets (not served, not in the tree).
 */
package markers;

public interface IterableMarker {
}

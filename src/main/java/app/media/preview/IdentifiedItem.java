/*
 * Contract for any item that exposes a string id.
 */
package app.media.preview;

public interface IdentifiedItem {
    String getId();
}

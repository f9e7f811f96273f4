/*
 * Adds a selection flag and a media path to identified items.
 */
package app.media.preview;

public interface MediaPreviewItem extends IdentifiedItem {
    boolean isSelected();

    String getMediaPath();
}

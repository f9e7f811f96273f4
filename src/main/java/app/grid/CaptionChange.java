/*
 * Singleton payload that PublishedItemDiff emits when an item's gridPhotoViewData changes.
 */
package app.grid;

public final class CaptionChange {
    public static final CaptionChange INSTANCE = new CaptionChange();
}

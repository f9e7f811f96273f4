/*
 * Singleton payload that PublishedItemDiff emits when isAutoPost differs between versions.
 */
package app.grid;

public final class VisualChange {
    public static final VisualChange INSTANCE = new VisualChange();
}

package app.grid;

/**
 * Marker for the items of a container's horizontal row (the drafts of a carousel container).
 */
public interface HorizontalItem {
}

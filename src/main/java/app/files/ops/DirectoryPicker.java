/*
 * Marker type for queries that return one directory or null.
 */
package app.files.ops;

public interface DirectoryPicker extends DirectoryQuery {
}

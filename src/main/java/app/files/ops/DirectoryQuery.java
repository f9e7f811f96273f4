/*
 * Marker type grouping the operations used to select directories.
 */
package app.files.ops;

public interface DirectoryQuery extends Operation {
}

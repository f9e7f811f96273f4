/*
 * Marker type for operations whose result is a list of directories.
 */
package app.files.ops;

public interface DirectoryListing extends Operation {
}

/*
 * Marker type for operations that select one file from their input.
 */
package app.files.ops;

public interface FileSelector extends Operation {
}

/*
 * An empty interface with no methods and no required behavior.
 */
package app.dropbox;

public interface DropboxCallback {
}

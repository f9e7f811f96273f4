/*
 * Supplies a directory on demand through one call with no arguments.
 */
package app.files.ops;

import com.instabug.library.internal.filestore.Directory;

public interface DirectoryProvider {

    Directory invoke();
}

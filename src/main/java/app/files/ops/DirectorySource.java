/*
 * Exposes one directory that may be null, plus a list of further directories.
 */
package app.files.ops;

import com.instabug.library.internal.filestore.Directory;

import java.util.List;

public interface DirectorySource {

    Directory getDirectory();

    List getDirectories();
}

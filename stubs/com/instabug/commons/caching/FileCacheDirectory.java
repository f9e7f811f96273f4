/*
 * Stand-in for the bug-report SDK's cache directory contract (com.instabug.commons.caching.FileCacheDirectory, in no
 * file): a cache's folder, null when it has none, and its deletion.
 */
package com.instabug.commons.caching;

import java.io.File;

public interface FileCacheDirectory {
    File getFileDirectory();

    void deleteFileDir();
}

package com.instabug.library.util;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * File helpers of the SDK.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes a file, or a directory with all it holds; true when nothing of it is left. */
    public static boolean delete(File file) {
        return FilesKt.deleteRecursively(file);
    }
}

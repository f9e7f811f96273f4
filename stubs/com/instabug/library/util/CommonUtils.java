/*
 * Stand-in for com.instabug.library.util.CommonUtils (in no file): of it, deleteFile, the file at a path
 * deleted (true when it is gone).
 */
package com.instabug.library.util;

import java.io.File;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.delete() || !file.exists();
    }
}

/*
 * Names the early_crashes subdirectory under a parent store directory and maps each crash id to a
 * text file inside it.
 */
package com.instabug.early_crash.caching;

import com.instabug.library.internal.filestore.Directory;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class EarlyCrashDirectory extends Directory {
    public EarlyCrashDirectory(Directory parentDirectory) {
        super(parentDirectory, "early_crashes");
        Intrinsics.checkNotNullParameter(parentDirectory, "parent");
    }

    public final File getCrashFile(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        StringBuilder sb = new StringBuilder();
        sb.append(id);
        sb.append(".txt");
        // For id "abc" this returns early_crashes/abc.txt under the parent directory.
        return new File(this, sb.toString());
    }
}

package com.instabug.early_crash.caching;

import com.instabug.library.internal.filestore.Directory;

import java.io.File;

/**
 * Subdirectory named "early_crashes" under the given parent.
 */
public final class EarlyCrashDirectory extends Directory {
    public EarlyCrashDirectory(Directory parentDirectory) {
        super(parentDirectory, "early_crashes");
        io.sentry.util.a.p(parentDirectory, "parent");
    }

    /**
     * Each crash lives in its own file named after its id, e.g. id "abc" maps to "abc.txt".
     */
    public final File getCrashFile(String id) {
        io.sentry.util.a.p(id, "id");
        StringBuilder sb = new StringBuilder();
        sb.append(id);
        sb.append(".txt");
        return new File(this, sb.toString());
    }
}

/*
 * Resolves the background ANR folder beneath whatever session directory the parent cache reports
 * at call time, so the result follows the current session instead of being fixed when the object
 * is built.
 */
package com.instabug.bganr;

import app.diagnostics.ConfigProvider;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class BgAnrCacheDirectory implements FileCacheDirectory {

    public final SessionCacheDirectory parentDir;

    public BgAnrCacheDirectory(SessionCacheDirectory parentDir) {
        Intrinsics.checkNotNullParameter(parentDir, "parentDir");

        this.parentDir = parentDir;
    }

    @Override
    public void deleteFileDir() {
        com.bumptech.glide.d_2.g(this);
    }

    @Override
    public File getFileDirectory() {
        final File dir = parentDir.getCurrentSessionDirectory();

        // With no current session there is nothing to derive from, so null is returned without
        // calling getAnrDir.
        return dir == null ? null : Companion.getAnrDir(dir);
    }

    public static final ConfigProvider Companion = new ConfigProvider(22, 0);
}

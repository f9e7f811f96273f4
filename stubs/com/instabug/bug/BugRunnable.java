/*
 * Stand-in for com.instabug.bug.BugRunnable, an R8-merged runnable of the bug-report SDK (in no file, not served),
 * by kind: kind 17, the early crashes' upload, hands each crash cached on disk (its id, the file's name) to the
 * uploader; no other kind is in a file, so they throw.
 */
package com.instabug.bug;

import com.instabug.early_crash.caching.EarlyCrashCache;
import com.instabug.early_crash.network.EarlyCrashUploader;
import com.instabug.early_crash.threading.EarlyCrashThreads;

import java.io.File;
import java.util.List;

public final class BugRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public BugRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 17) {
            throw new UnsupportedOperationException("BugRunnable kind " + kind);
        }
        EarlyCrashUploader uploader = (EarlyCrashUploader) target;
        List<File> crashes = ((EarlyCrashCache) uploader.cacheHandler).getCrashes(EarlyCrashThreads.getExecutor());
        for (File crash : crashes) {
            String name = crash.getName();
            int dot = name.lastIndexOf('.');
            uploader.uploadCrash(dot < 0 ? name : name.substring(0, dot));
        }
    }
}

/*
 * Stand-in for com.instabug.library.sessionreplay.w_2, R8's merged name (in no file, not served) of the bug-report
 * SDK's session replay session on disk, as the tree's app/files/ops operations read it: its id, its directory, its
 * two log files and its screenshots' archive.
 */
package com.instabug.library.sessionreplay;

import java.io.File;

public final class w_2 {
    public final String a_3;
    private final File directory;
    private final File logs;
    private final File compressedLogs;
    private final File screenshotsArchive;

    public w_2(String id, File directory, File logs, File compressedLogs, File screenshotsArchive) {
        this.a_3 = id;
        this.directory = directory;
        this.logs = logs;
        this.compressedLogs = compressedLogs;
        this.screenshotsArchive = screenshotsArchive;
    }

    /** The session's logs once compressed. */
    public File a() {
        return compressedLogs;
    }

    /** The session's logs. */
    public File b() {
        return logs;
    }

    /** The archive the session's screenshots are zipped into. */
    public File c() {
        return screenshotsArchive;
    }

    /** The session's directory. */
    public File d() {
        return directory;
    }
}

/*
 * Stand-in for com.instabug.library.sessionreplay.monitoring.v_2, R8's merged name (in no file, not served) of the
 * bug-report SDK's session replay monitoring session: the file its data is kept in, which the tree's
 * app/files/ops NewestFileSelector hands out.
 */
package com.instabug.library.sessionreplay.monitoring;

import java.io.File;

public final class v_2 {
    private final File file;

    public v_2(File file) {
        this.file = file;
    }

    public File c() {
        return file;
    }
}

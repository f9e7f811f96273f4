/*
 * Stand-in for com.instabug.library.datahub.DataHubFileFilter, R8's merged file filter of the bug-report
 * SDK: kind 1, the folders of the sessions before the running one in the session replay's monitoring directory.
 */
package com.instabug.library.datahub;

import com.instabug.library.norlavo.monitoring.MonitoringDirectory;

import java.io.File;
import java.io.FileFilter;

public final class DataHubFileFilter implements FileFilter {
    private final Object owner;
    private final int kind;

    public DataHubFileFilter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        if (kind == 1) {
            return MonitoringDirectory.isOldSessionDirectory((MonitoringDirectory) owner, file);
        }
        throw new IllegalStateException("Unknown file filter kind " + kind);
    }
}

/*
 * Models the sr-monitoring directory under a parent and splits its per-session sub-directories
 * into the current one and older ones. The current session id, fixed at construction, drives both
 * lookups: getCurrentSession wraps that id in a SessionDirectory, and getOldSessionDirectories
 * lists sub-directories through a filter built with this instance and wraps each name the same
 * way. Listing errors are caught and handed to a reporting helper with an empty list as the
 * fallback.
 */
package com.instabug.library.norlavo.monitoring;

import com.instabug.library.datahub.DataHubFileFilter;
import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.SpansDirectory;
import com.instabug.library.util.extenstions.LogExtensions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;

import results.ResultExtensions;
import kotlin.jvm.internal.Intrinsics;

/**
 * A directory to hold monitoring data. The general structure is like:
 *
 * ```
 * .
 * |--sr-monitoring
 *    |--{@param currentSessionId}
 *    |--{sessionId1}
 *    |--{sessionId2}
 *    |--{sessionId...}
 * ```
 *
 * @param currentSessionId the current session identifier
 * @param parent the parent directory
 */
public final class MonitoringDirectory extends SpansDirectory {

    /**
     * May be null; then getCurrentSession returns null and no sub-directory is excluded by name.
     */
    private final String currentSessionId;

    public MonitoringDirectory(String currentSessionId, Directory parent) {
        super(parent, "sr-monitoring");
        this.currentSessionId = currentSessionId;
    }

    /**
     * With current id "b", a directory named "a" is accepted and "b" is not; plain files are never
     * accepted.
     */
    public static boolean isOldSessionDirectory(MonitoringDirectory directory, File file) {
        return acceptOldSessionDirectory(directory, file);
    }

    @Override
    public List<SessionDirectory> getOldSessionDirectories() {
        Object result;
        try {
            // Keeps the sub-directories of sessions other than the current one
            File[] files = listFiles(new DataHubFileFilter(this, 1));
            Object directories;
            if (files != null) {
                ArrayList<SessionDirectory> list = new ArrayList<>(files.length);
                directories = list;
                for (File file : files) {
                    String name = file.getName();
                    list.add(new SessionDirectory(name, this));
                }
            } else {
                directories = null;
            }
            // A null listing, as File.listFiles gives for a missing or unreadable directory,
            // becomes an empty list rather than null.
            result = directories == null ? EmptyList.INSTANCE : directories;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (List) ResultExtensions.getOrReportError(result, EmptyList.INSTANCE,
                LogExtensions.toLogMessage("[Monitoring] Error retrieving monitoring old spans directories"),
                "IBG-SR", 4);
    }

    private static boolean acceptOldSessionDirectory(MonitoringDirectory directory, File file) {
        return file.isDirectory() && !Intrinsics.areEqual(file.getName(), directory.currentSessionId);
    }

    @Override
    public SessionDirectory getCurrentSession() {
        return (currentSessionId != null) ? new SessionDirectory(currentSessionId, this) : null;
    }

}

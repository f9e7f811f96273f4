package com.instabug.library.norlavo.monitoring;

import com.instabug.library.internal.filestore.Directory;

import java.io.File;

/**
 * A directory to store monitoring data for a single session. The general structure like:
 *
 * ```
 * .
 * |--sr-monitoring
 *    |--{@param sessionId}
 *       |--analytics.txt
 * ```
 *
 * @param sessionId the session identifier
 * @param parent the parent directory MonitoringDirectory
 */
public final class SessionDirectory extends Directory {

    private final String sessionId;

    /**
     * The directory is named by the session id itself, so the id must be a valid single path
     * segment.
     */
    public SessionDirectory(String sessionId, MonitoringDirectory parent) {
        super(parent, sessionId);
        this.sessionId = sessionId;
    }

    /**
     * Only builds the path; the file is not created or checked for existence here.
     */
    public File getAnalyticsFile() {
        return new File(this, "analytics.txt");
    }

    public String getSessionId() {
        return this.sessionId;
    }
}

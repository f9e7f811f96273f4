/*
 * Stand-in for the bug-report SDK's session cache directory (com.instabug.commons.caching.SessionCacheDirectory, in
 * no file): the crash module's cache, a folder a session, of which the running session's is read and the old
 * sessions' are migrated; the features reading them watch it and consent to their cleansing
 * (SessionsCacheDirectory).
 */
package com.instabug.commons.caching;

import java.io.File;
import java.util.List;

public interface SessionCacheDirectory {
    /** The running session's folder, made when missing; null with no session or no application context. */
    File getCurrentSessionDirectory();

    /** The folders of the sessions before the running one. */
    List<File> getOldSessionsDirectories();

    void addWatcher(int watcherId);

    void removeWatcher(int watcherId);

    void consentOnCleansing(int watcherId);
}

/*
 * Stand-in for the bug-report SDK's session cache directory (com.instabug.commons.caching.SessionCacheDirectory, in
 * no file): the crash module's cache, a folder a session, of which the running session's is read.
 */
package com.instabug.commons.caching;

import java.io.File;

public interface SessionCacheDirectory {
    /** The running session's folder, made when missing; null with no session or no application context. */
    File getCurrentSessionDirectory();
}

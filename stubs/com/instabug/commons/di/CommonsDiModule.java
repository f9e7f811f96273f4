/*
 * Stand-in for the bug-report SDK's crash module locator (com.instabug.commons.di.CommonsDiModule, in no file): the
 * session cache directory, made once: a "crashes" folder in the SDK's application's files, a folder a session
 * named by the session's id.
 */
package com.instabug.commons.di;

import com.instabug.commons.caching.SessionCacheDirectory;
import com.instabug.commons.caching.SessionsCacheDirectory;

public final class CommonsDiModule {
    private static SessionCacheDirectory sessionCacheDirectory;

    private CommonsDiModule() {
    }

    public static synchronized SessionCacheDirectory getSessionCacheDirectory() {
        if (sessionCacheDirectory == null) {
            sessionCacheDirectory = new SessionsCacheDirectory("crashes");
        }
        return sessionCacheDirectory;
    }
}

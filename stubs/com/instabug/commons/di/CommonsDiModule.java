/*
 * Stand-in for the bug-report SDK's crash module locator (com.instabug.commons.di.CommonsDiModule, in no file): the
 * session cache directory, made once: a "crashes" folder in the SDK's application's files, a folder a session
 * named by the session's id; the crash delegate, made on first use, told of each crash the server has taken (the
 * SDK hands it to the app's crash-sent callback; the app sets none, so it is logged).
 */
package com.instabug.commons.di;

import com.instabug.commons.caching.SessionCacheDirectory;
import com.instabug.commons.caching.SessionsCacheDirectory;
import com.instabug.crash.CrashMetadataCallback;
import com.instabug.library.util.InstabugUtils;

import crash.CrashMetadata;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CommonsDiModule {
    private static SessionCacheDirectory sessionCacheDirectory;

    public static final Lazy<CrashMetadataCallback> crashDelegateLazy = LazyKt.lazy(() -> result ->
            InstabugUtils.logDebug("IBG-CR", "Crash sent: " + ((CrashMetadata) result).id));

    private CommonsDiModule() {
    }

    public static synchronized SessionCacheDirectory getSessionCacheDirectory() {
        if (sessionCacheDirectory == null) {
            sessionCacheDirectory = new SessionsCacheDirectory("crashes");
        }
        return sessionCacheDirectory;
    }
}

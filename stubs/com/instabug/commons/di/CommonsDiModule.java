/*
 * Stand-in for the bug-report SDK's crash module locator (com.instabug.commons.di.CommonsDiModule, in no file): the
 * session cache directory, made once: a "crashes" folder in the SDK's application's files, a folder a session
 * named by the running session's id.
 */
package com.instabug.commons.di;

import android.content.Context;

import com.instabug.commons.caching.SessionCacheDirectory;
import com.instabug.library.InstabugContext;
import com.instabug.library.core.InstabugCore;

import java.io.File;

import session.Session;

public final class CommonsDiModule {
    private static SessionCacheDirectory sessionCacheDirectory;

    private CommonsDiModule() {
    }

    public static synchronized SessionCacheDirectory getSessionCacheDirectory() {
        if (sessionCacheDirectory == null) {
            sessionCacheDirectory = () -> {
                Context context = InstabugContext.getApplicationContext();
                Session session = InstabugCore.getCurrentSession();
                if (context == null || session == null || session.getId() == null) {
                    return null;
                }
                File dir = new File(new File(context.getFilesDir(), "crashes"), session.getId());
                dir.mkdirs();
                return dir;
            };
        }
        return sessionCacheDirectory;
    }
}

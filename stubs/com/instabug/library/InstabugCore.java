/*
 * Stand-in for com.instabug.library.InstabugCore, the bug-report SDK's core service object that
 * ServiceLocator builds (the copy's static helpers are com.instabug.library.core.InstabugCore): the app launch's id,
 * which the app flow state handler asks.
 */
package com.instabug.library;

import java.util.UUID;

public class InstabugCore {
    public static final InstabugCore INSTANCE = new InstabugCore();

    /** One id per process: the app launch it runs in. */
    private static final String APP_LAUNCH_ID = UUID.randomUUID().toString();

    public String getAppLaunchId() {
        return APP_LAUNCH_ID;
    }
}

/*
 * Stand-in for the bug-report SDK's lazy initializer of the app flow state handler's launch id (in no file, not
 * served): the current app launch's id, asked of the SDK's core once.
 */
package com.instabug.apm.appflow.handler;

import com.instabug.library.InstabugCore;

import kotlin.jvm.functions.Function0;

public final class Initializer implements Function0<String> {
    private final InstabugCore core;

    public Initializer(InstabugCore core) {
        this.core = core;
    }

    @Override
    public String invoke() {
        return core.getAppLaunchId();
    }
}

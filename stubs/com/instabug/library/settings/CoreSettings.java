/*
 * Stand-in for com.instabug.library.settings.CoreSettings, the bug-report SDK's core settings: whether its
 * work runs on the caller's thread (never set here).
 */
package com.instabug.library.settings;

public final class CoreSettings {
    private static final CoreSettings INSTANCE = new CoreSettings();

    public volatile boolean runSynchronously;

    private CoreSettings() {
    }

    public static CoreSettings getInstance() {
        return INSTANCE;
    }
}

/*
 * Stand-in for com.instabug.library.settings.CoreSettings (P19), the bug-report SDK's core settings; no file in
 * the build reads a member of it but its instance.
 */
package com.instabug.library.settings;

public final class CoreSettings {
    private static final CoreSettings INSTANCE = new CoreSettings();

    private CoreSettings() {
    }

    public static CoreSettings getInstance() {
        return INSTANCE;
    }
}

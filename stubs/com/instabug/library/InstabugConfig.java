/*
 * Stand-in for com.instabug.library.InstabugConfig, the bug-report SDK's configuration: its settings (the
 * SDK's SdkSettings).
 */
package com.instabug.library;

import com.instabug.library.settings.SdkSettings;

public final class InstabugConfig {
    private static final InstabugConfig INSTANCE = new InstabugConfig();

    public final SdkSettings settings = SdkSettings.getInstance();

    private InstabugConfig() {
    }

    public static InstabugConfig getInstance() {
        return INSTANCE;
    }
}

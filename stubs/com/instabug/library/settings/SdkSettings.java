/*
 * Stand-in for com.instabug.library.settings.SdkSettings, the bug-report SDK's settings (absent from the tree's
 * copy; the served SDK stays off the class path, LIBRARIES.md §3): the app token the SDK was built with, the one
 * the copy's settings holders and checks read.
 */
package com.instabug.library.settings;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    private volatile String appToken;

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public String getAppToken() {
        return appToken;
    }

    public String appToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}

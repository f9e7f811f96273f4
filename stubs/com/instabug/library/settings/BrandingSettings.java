/*
 * Stand-in for com.instabug.library.settings.BrandingSettings, the bug-report SDK's branding settings;
 * no file in the build reads a member of it but its instance.
 */
package com.instabug.library.settings;

public final class BrandingSettings {
    private static final BrandingSettings INSTANCE = new BrandingSettings();

    private BrandingSettings() {
    }

    public static BrandingSettings getInstance() {
        return INSTANCE;
    }
}

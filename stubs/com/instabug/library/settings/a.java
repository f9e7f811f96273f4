/*
 * Stand-in for com.instabug.library.settings.a, an obfuscated settings class of the bug-report SDK
 * (Instabug stays off the class path). Only the members called so far: m(), its one instance; q(), the primary colour;
 * e(), the app token the SDK was built with (SdkSettings'); z(), whether a feature of the SDK can be used; s(), the
 * count of the SDK's sessions kept in its settings; B(), whether the screen is recorded on its own, and C(), whether a
 * screenshot's request picks its capture strategy (e_2's).
 */
package com.instabug.library.settings;

public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a m() {
        return INSTANCE;
    }

    /** The app token the SDK was built with, or null before it is built. */
    public String e() {
        return SdkSettings.getInstance().getAppToken();
    }

    /** Whether a feature of the SDK can be used (InstabugCore.isFeatureAvailable): none is until the server says so. */
    public static boolean z(String feature) {
        return com.instabug.library.core.g_2.x(feature);
    }

    /** The count of the SDK's sessions kept in its settings (none before it is built). */
    public static int s() {
        SettingsPreferences settings = SettingsPreferences.getInstance();
        return settings == null || settings.preferences == null ? 0 : settings.preferences.getInt("sessions_count", 0);
    }

    /** The SDK's primary colour, its options' and buttons' tint. */
    public static int q() {
        return 0xFF1D82DC;
    }

    /** Whether the screen is recorded on its own (a capture stops that recording first). */
    public static boolean B() {
        return e_2.a().autoScreenRecordingEnabled;
    }

    /** Whether a screenshot's request picks its capture strategy (capture.CaptureFactory). */
    public static boolean C() {
        return e_2.a().captureStrategyEnabled;
    }
}

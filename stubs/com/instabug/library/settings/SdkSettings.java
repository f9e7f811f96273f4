/*
 * Stand-in for com.instabug.library.settings.SdkSettings, the bug-report SDK's settings (absent from the tree's
 * copy; the served SDK stays off the class path, LIBRARIES.md §3): the app token the SDK was built with, the one
 * the copy's settings holders and checks read; its state, locale, colour theme and report tags; the SDK version
 * it last ran as (kept in its core preferences, which the core checks compare with the running one); when its
 * settings were last synced (never: the settings server is outside); the app's report handler and user data (the app
 * sets neither: none).
 */
package com.instabug.library.settings;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    private volatile String appToken;
    private volatile com.instabug.library.InstabugColorTheme colorTheme = com.instabug.library.InstabugColorTheme.InstabugColorThemeLight;
    private volatile java.util.Locale locale;
    private static volatile String tags;
    private static volatile com.instabug.library.model.Report.Handler reportHandler;
    private static volatile String userData;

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

    /** Whether the SDK's settings were fetched from its server (outside): never here. */
    public static boolean isSettingsFlagEnabled() {
        return false;
    }

    /** When the SDK's settings were last synced with its server (outside): never, 0. */
    public static long getLastSyncTime() {
        return 0L;
    }

    /** The locale the app set for the SDK, else the context's. */
    public java.util.Locale getLocale(android.content.Context context) {
        java.util.Locale set = locale;
        return set != null ? set : context.getResources().getConfiguration().getLocales().get(0);
    }

    public void setLocale(java.util.Locale locale) {
        this.locale = locale;
    }

    /** The app's setting of the SDK (0, none). */
    public int getAppSetting() {
        return 0;
    }

    /** The SDK's state (its InstabugState ordinal): enabled once built, else disabled. */
    public int getState() {
        return (com.instabug.library.InstabugContext.isSdkEnabled() ? com.instabug.library.InstabugState.ENABLED
                : com.instabug.library.InstabugState.DISABLED).ordinal();
    }

    public com.instabug.library.InstabugColorTheme getColorTheme() {
        return colorTheme;
    }

    public static com.instabug.library.InstabugColorTheme getTheme() {
        return INSTANCE.colorTheme;
    }

    public void setColorTheme(com.instabug.library.InstabugColorTheme theme) {
        colorTheme = theme;
    }

    /** The tags the app set for the next reports (comma-joined), or null. */
    public static String getTags() {
        return tags;
    }

    public static void setTags(String value) {
        tags = value;
    }

    /** The handler the app gave for the reports, or null. */
    public static com.instabug.library.model.Report.Handler getReportHandler() {
        return reportHandler;
    }

    /** The user data the app gave for the reports, or null. */
    public static String getUserData() {
        return userData;
    }

    /** The SDK version the SDK last ran as, or null (none kept, or no preferences before the build). */
    public static String sdkVersion() {
        SettingsPreferences settings = SettingsPreferences.getInstance();
        return settings == null ? null : settings.preferences.getString("ib_sdk_version", null);
    }

    /** Keeps the running SDK's version as the one last run as. */
    public static void reset() {
        SettingsPreferences settings = SettingsPreferences.getInstance();
        if (settings != null) {
            settings.editor.putString("ib_sdk_version", "14.1.0").apply();
        }
    }
}

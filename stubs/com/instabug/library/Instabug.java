/*
 * Stand-in for com.instabug.library.Instabug, the bug-report SDK's entry point. The SDK's servers are outside
 * and its served AAR stays off the class path (LIBRARIES.md §3), so this plain stand-in lets the app's calls run:
 * the Builder that PlannApplication builds with its app token, and show(), the prompt (bug report, feedback,
 * question) that the side navigation's Contact row and the rate dialog open, in the SDK's language that the
 * copy's LocaleUtils resolves from the SDK's locale (the copy's InstabugCore.getLocale). Building hands the application to the SDK's InstabugContext and
 * the token to its SdkSettings, and starts the copy's vital components (InstabugCore.startVitalComponents).
 * Nothing is sent anywhere; a prompt asked for before the SDK is built (no InstabugContext yet) is ignored, as
 * the SDK does with its API calls, and so is one asked for while the foreground is busy with one of the SDK's
 * own screens (InstabugCore.isForegroundBusy).
 */
package com.instabug.library;

import android.app.Application;
import android.util.Log;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.settings.SdkSettings;
import com.instabug.library.util.LocaleUtils;

public final class Instabug {
    private static int promptsShown;
    private static String promptLocale;

    private Instabug() {
    }

    /** Opens the SDK's prompt; before the SDK is built the call is ignored. */
    public static void show() {
        if (!InstabugContext.isSdkEnabled()) {
            Log.w("IBG-Core", "Instabug.show was called before the SDK was built");
            return;
        }
        if (InstabugCore.isForegroundBusy()) {
            Log.w("IBG-Core", "Instabug.show was called while the foreground is busy");
            return;
        }
        promptsShown++;
        promptLocale = LocaleUtils.resolveLocaleCode(InstabugCore.getLocale(InstabugContext.getApplicationContext()));
    }

    /** The SDK's language code of the last prompt opened ("default" for a language the SDK lacks). */
    public static String getPromptLocale() {
        return promptLocale;
    }

    /** How many prompts were opened since the SDK was built. */
    public static int getPromptsShown() {
        return promptsShown;
    }

    public static final class Builder {
        private final String token;
        private final Application app;

        public Builder(Application application, String token) {
            this.token = token;
            this.app = application;
        }

        public void build() {
            SdkSettings.getInstance().setAppToken(token);
            InstabugContext.init(app);
            InstabugCore.startVitalComponents(app);
            promptsShown = 0;
            promptLocale = null;
        }
    }
}

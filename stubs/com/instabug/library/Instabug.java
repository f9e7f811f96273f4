/*
 * Stand-in for com.instabug.library.Instabug, the bug-report SDK's entry point. The SDK's servers are outside
 * and its served AAR stays off the class path (LIBRARIES.md §3), so this plain stand-in lets the app's calls run:
 * the Builder that PlannApplication builds with its app token, and show(), the prompt that the side navigation's
 * Contact row and the rate dialog open: the SDK's InstabugDialogActivity with the copy's InvocationDialogFragment,
 * the options of its plugins (the bug plugin's: report a bug, suggest an improvement, ask a question) in the SDK's
 * language, which the copy's LocaleUtils resolves from the SDK's locale (InstabugCore.getLocale). The option
 * chosen is kept and invoked: a report's screen opens, whose report the SDK keeps on the device (no server gets
 * it). Building hands the application to the SDK's InstabugContext and the token to its SdkSettings, registers the
 * bug plugin, starts the copy's vital components (InstabugCore.startVitalComponents) and its v3 sessions' lifecycle
 * tracker (sessionV3/manager/ActivityLifecycleTracker: a session runs from the first activity resumed until no
 * activity is left with the app in the background, or memory is trimmed) and runs its core checks (a
 * changed app token, OS or SDK version is posted on the core event bus: coreSDKChecks/CoreSdkChecks); a new start has no SDK
 * screen showing and no report being written. Nothing is sent anywhere; a prompt asked for before the SDK is built
 * (no InstabugContext yet) is ignored, as the SDK does with its API calls, and so is one asked for while the
 * foreground is busy with one of the SDK's own screens or reports (InstabugCore.isForegroundBusy).
 * The old AppManager's set-up: the texts it sets go to the bug-report settings' placeholders (which the copy's
 * InstabugUtils.getPlaceholderText reads), the session profiler's state is the feature flag SESSION_PROFILER;
 * the Builder keeps the invocation gestures and the user steps' state (the SDK's shake detection and step
 * recording are not rebuilt).
 */
package com.instabug.library;

import android.app.Application;
import android.util.Log;
import android.content.Context;
import android.content.Intent;
import bug.prompt.PromptOptionMapper;
import com.instabug.bug.BugPlugin;
import com.instabug.bug.BugSettings;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;
import com.instabug.bug.invocation.invocationdialog.i_2;
import com.instabug.bug.o_2;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.core.plugin.PluginRegistry;
import com.instabug.library.internal.servicelocator.ServiceLocator;
import com.instabug.library.sessionV3.manager.ActivityLifecycleTracker;
import com.instabug.library.tracking.ActivityTracker;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.settings.e_2;
import com.instabug.library.util.InstabugUtils;
import java.util.ArrayList;
import java.util.Locale;
import unnamed.ComposeHelpersKt;
import com.instabug.library.settings.SdkSettings;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.visualusersteps.State;
import androidx.work.CustomPlaceHolders;

public final class Instabug {
    private static int promptsShown;
    private static String promptLocale;
    private static String chosenOption;
    private static InstabugInvocationEvent[] invocationEvents = {};
    private static State reproStepsState = State.ENABLED;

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
        Context context = InstabugContext.getApplicationContext();
        Locale locale = InstabugCore.getLocale(context);
        promptLocale = LocaleUtils.resolveLocaleCode(locale);
        ArrayList<i_2> options = new ArrayList<>();
        for (PluginPromptOption option : InstabugCore.getPluginJalreRio()) {
            options.add(PromptOptionMapper.convertOption(option, null));
        }
        Intent intent = new Intent(context, InstabugDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(InstabugDialogActivity.EXTRA_TITLE,
                        InstabugUtils.getLocalizedString(R.string.instabug_str_invocation_dialog_title, context, locale, null))
                .putExtra(InstabugDialogActivity.EXTRA_ITEMS, options);
        context.startActivity(intent);
    }

    /** Called by the prompt with the option chosen: kept, and its plugin option invoked (no screenshot is taken). */
    public static void onPromptOptionChosen(i_2 chosen) {
        chosenOption = chosen.h();
        for (PluginPromptOption option : InstabugCore.getPluginJalreRio()) {
            if (option.getPromptOptionIdentifier() == chosen.getIdentifier()) {
                option.invoke(null);
                return;
            }
        }
    }

    /** The title of the option last chosen in a prompt since the SDK was built, or null. */
    public static String getChosenOption() {
        return chosenOption;
    }

    /** The SDK's language code of the last prompt opened ("default" for a language the SDK lacks). */
    public static String getPromptLocale() {
        return promptLocale;
    }

    /** How many prompts were opened since the SDK was built. */
    public static int getPromptsShown() {
        return promptsShown;
    }

    /** Sets the texts the SDK shows in place of its own ones (the keys set; the others keep theirs). */
    public static void setCustomTextPlaceHolders(InstabugCustomTextPlaceHolder placeHolders) {
        e_2 settings = ComposeHelpersKt.getSettingsInstance();
        if (settings.bugSettings == null) {
            settings.bugSettings = new BugSettings();
        }
        ((CustomPlaceHolders) settings.bugSettings.placeHolders).placeHoldersMap.putAll(placeHolders.texts);
    }

    public static void setSessionProfilerState(Feature.State state) {
        InstabugCore.setFeatureState("SESSION_PROFILER", state);
    }

    public static final class Builder {
        private final String token;
        private final Application app;
        private InstabugInvocationEvent[] events = invocationEvents;
        private State stepsState = reproStepsState;

        public Builder(Application application, String token) {
            this.token = token;
            this.app = application;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.events = events;
            return this;
        }

        public Builder setReproStepsState(State state) {
            this.stepsState = state;
            return this;
        }

        public void build() {
            SdkSettings.getInstance().setAppToken(token);
            InstabugContext.init(app);
            InstabugCore.startVitalComponents(app);
            ServiceLocator.activityTracker = new ActivityTracker(app);
            app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
            app.registerComponentCallbacks(ActivityLifecycleTracker.INSTANCE);
            new com.instabug.library.coreSDKChecks.CoreSdkChecks().runChecks(android.os.Build.VERSION.SDK_INT);
            if (PluginRegistry.getPlugin(BugPlugin.class) == null) {
                PluginRegistry.register(new BugPlugin());
            }
            invocationEvents = events;
            reproStepsState = stepsState;
            promptsShown = 0;
            promptLocale = null;
            chosenOption = null;
            ComposeHelpersKt.getSettingsInstance().isJalreRioScreenShow = false;
            o_2.e().a_3 = null;
        }
    }
}

package com.instabug.library.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.y0_2;

import com.instabug.apm.APMPlugin;
import com.instabug.crash.CrashPlugin;
import com.instabug.library.Feature;
import com.instabug.library.FeatureFlags;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;
import com.instabug.library.SessionV3Provider;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.core.plugin.PluginRegistry;
import com.instabug.library.internal.servicelocator.ServiceLocator;
import com.instabug.library.internal.sharedpreferences.SharedPrefsProvider;
import com.instabug.library.networkv2.detectors.NetworkAvailabilityState;
import com.instabug.library.model.v3Session.ActiveSessionState;
import com.instabug.library.sessionV3.di.SessionV3Module;
import com.instabug.library.sessionV3.manager.SessionStateManager;
import com.instabug.library.settings.BrandingSettings;
import com.instabug.library.settings.SdkSettings;
import com.instabug.library.settings.SettingsPreferences;
import com.instabug.library.settings.SharedPreferencesProvider;
import com.instabug.library.tracking.ActivityLifecycleTracker;
import com.instabug.library.tracking.ActivityTracker;
import com.instabug.library.tracking.SessionIdUtils;
import com.instabug.library.tracking.TrackingCounters;
import com.instabug.library.tracking.TrackingService;
import com.instabug.library.util.AttachmentCrypto;
import com.instabug.library.util.InstabugUtils;
import com.instabug.library.util.PoweredByBrandingUtils;
import com.instabug.library.util.threading.ThreadPoolManager;

/* held back until the core events' handler (CoreEvents.Handler, EventConsumer, in no file) is written:
import io.talbelia.internal.observers.p_2;
*/

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

/* held back until the core events' handler (CoreEvents.Handler, EventConsumer, in no file) is written:
import eventbus.CoreEventBus;
*/

import logging.ErrorLogger;

/* held back with subscribeToCoreEvents (see there):
import reactive.EventObservable;
*/

import session.Session;

import sessionstate.SessionState;

import sync.LockHolder;

import unnamed.ComposeHelpersKt;

/**
 * Static helpers for core SDK state, settings and plugins
 */
public abstract class InstabugCore {
    private static final String TAG = "IBG-Core";
    /* held back until the core events' handler (CoreEvents.Handler, EventConsumer, in no file) is written:
    public static p_2 coreEventsDisposable;
    */
    public static boolean apmPluginNotLoaded = false;

    public static boolean crashPluginNotLoaded = false;


    public static boolean isForegroundFree() {
        return !ComposeHelpersKt.getSettingsInstance().isJalreRioScreenShow
                && !ComposeHelpersKt.getSettingsInstance().isRequestPermissionScreenShown
                && !ComposeHelpersKt.getSettingsInstance().isOnBoardingShowing
                && !PluginRegistry.isPluginForegroundBusy();
    }

    public static void initSettings() {
        SdkSettings sdkInstance = SdkSettings.getInstance();
        BrandingSettings brandingInstance = BrandingSettings.getInstance();
    }

    /* held back until the core events' handler (CoreEvents.Handler, EventConsumer, in no file) is written:
    // Subscribes once to the core SDK events
    public static final void subscribeToCoreEvents() {
        // The subscription is made only while no disposable is stored. This method is not
        // synchronized, so two threads calling it at once could both subscribe.
        if (coreEventsDisposable == null) {
            EventObservable observable = CoreEventBus.getEventObservable();
            CoreEvents.Handler handler = CoreEvents.Handler.INSTANCE;
            // This stores the subscription so later calls skip subscribing.
            coreEventsDisposable = (p_2) observable.subscribe(new EventConsumer(handler, 0));
        }
    }
    */

    public static void startVitalComponents(Application application) {
        if (application != null) {
            InstabugUtils.logVerbose(TAG, "Starting vital components");
            // Only the first Application seen creates the lifecycle tracker. Later calls with a
            // different Application reuse the existing tracker.
            if (ActivityLifecycleTracker.instance == null) {
                ActivityLifecycleTracker.instance = new ActivityLifecycleTracker(application);
            }
            NetworkAvailabilityState.start(application);
        }
    }

    public static boolean isSettingsFlagEnabled() {
        return SdkSettings.isSettingsFlagEnabled();
    }

    public static boolean isSdkLastStateEnabled(@NonNull Context context) {
        Object preferences = new SharedPreferencesProvider(context).sharedPreferences.getValue();
        // If the key is absent, the SDK is assumed to have been enabled last time.
        return ((SharedPreferences) preferences).getBoolean("sdk_last_state_enabled", true);
    }

    /**
     * @param e logs this throwable
     */
    public static void
    logError(final String message, Throwable e) {
        ErrorLogger.log(0, message, e);
    }

    public static boolean isUsersPageEnabled() {
        if (ComposeHelpersKt.getFeatureSettings() != null) {
            SharedPreferences preferences = (SharedPreferences) SettingsPreferences.getInstance().sharedPreferences;
            // This is false when feature settings or preferences are missing, and also when the
            // key was never stored.
            return preferences != null && preferences.getBoolean("ib_is_users_page_enabled", false);
        }
        return false;
    }

    /**
     * Checks if a feature is enabled or not based on the passed key
     *
     * @param featureName feature key name
     * @return <b>true<b/> if the feature is turned on, <b>false<b/> if it's turned off
     */

    public static boolean isFeatureEnabled(String featureName) {
        // A feature whose state is anything other than ENABLED counts as off.
        return FeatureFlags.getInstance().getFeatureState(featureName) == Feature.State.ENABLED;
    }

    /**
     * <p> Checks if a feature is available or not based on the passed key
     * this method differ from the isFeatureEnabled method as the isFeatureEnabled
     * returns true if the state of the feature is enabled or not.
     * But calling this method you can verify if the feature is available or not (not enabled or disabled) </p>
     *
     * @param featureName feature key name
     * @return <b>true<b/> if the feature Can be used , <b>false<b/> if the feature not available
     */

    public static boolean isFeatureAvailable(String featureName) {
        return FeatureFlags.getInstance().isFeatureAvailable(featureName);
    }

    /**
     * Sets the Feature Flag state for a specific feature key
     *
     * @param featureKey   feature key name
     * @param featureState state of the required feature (ENABLE or DISABLED)
     */

    public static void setFeatureState(String featureKey, Feature.State featureState) {
        FeatureFlags.getInstance().setFeatureState(featureKey, featureState);
    }

    /**
     * @return feature state based on the passed feature key
     */
    /** The files the app added to the next reports (by Uri, with their names); the app adds none. */
    private static final LinkedHashMap<android.net.Uri, String> extraAttachmentFiles = new LinkedHashMap<>();

    public static LinkedHashMap<android.net.Uri, String> getExtraAttachmentFiles() {
        return extraAttachmentFiles;
    }

    public static Feature.State getFeatureState(String featureKey) {
        return FeatureFlags.getInstance().getFeatureState(featureKey);
    }

    /**
     * Returns the last seen timestamp, or the current time if it isn't available
     */
    public static long getLastSeenTimestamp() {
        long result;
        if (ComposeHelpersKt.getFeatureSettings() != null) {
            SharedPreferences prefs = (SharedPreferences) SettingsPreferences.getInstance().sharedPreferences;
            if (prefs != null) {
                // The current time is the fallback when the key is absent, when preferences are
                // null, and when feature settings are null, so callers cannot tell a stored value
                // from "now".
                result = prefs.getLong("last_seen_timestamp", System.currentTimeMillis());
            } else {
                result = System.currentTimeMillis();

            }
        } else {
            result = System.currentTimeMillis();

        }
        return result;
    }


    /**
     * @param context provides the caller context
     * @return the locale based on the user preference
     */
    public static Locale getLocale(Context context) {
        SdkSettings settings = SdkSettings.getInstance();
        return settings.getLocale(context);
    }


    public static int getAppSetting() {
        SdkSettings settings = SdkSettings.getInstance();
        return settings.getAppSetting();
    }

    public static Session getCurrentSession() {
        SessionV3Module sessionV3Module = SessionV3Module.INSTANCE;
        Session sessionFromSessionProvider;
        // The session state is read under the manager's lock, so no concurrent state change
        // is seen half-written. Only an ActiveSessionState supplies a session.
        synchronized (SessionStateManager.instance) {
            SessionState state = SessionStateManager.currentSession;
            if (state instanceof ActiveSessionState) {
                sessionFromSessionProvider = ((ActiveSessionState) state).session;
            } else {
                sessionFromSessionProvider = null;
            }
        }
        // When there is no active v3 session, this falls back to SessionV3Provider's current
        // session, which may itself be null.
        if (sessionFromSessionProvider == null) {
            return SessionV3Provider.getInstance().currentSession;
        }
        return sessionFromSessionProvider;
    }

    public static String getCurrentSessionId() {
        // In these SDK states, return an empty sessionId
        SdkSettings settings = SdkSettings.getInstance();
        int state = settings.getState();
        // In SDK states 4, 8 and 7 the session id is always the empty string. The lock is created
        // lazily and taken only around the return, so other callers of LockHolder.lock must
        // tolerate that.
        if (state == 4 ||
                state == 8 ||
                state == 7) {

            if (LockHolder.lock == null) {
                LockHolder.lock = new LockHolder();
            }

            synchronized (LockHolder.lock) {
                return "";
            }
        }

        return SessionIdUtils.getSessionId((TrackingService) ServiceLocator.trackingLazy.getValue());
    }

    public static int getTrackingCount() {
        ActivityTracker activityTracker = ServiceLocator.activityTracker;
        return TrackingCounters.instance.counter.getCount();
    }


    @Nullable
    public static Activity getCurrentActivity() {
        // This assumes the tracker was created by startVitalComponents; before that, the instance
        // is null and this call throws NullPointerException.
        return ActivityLifecycleTracker.instance.getCurrentActivity();
    }

    public static InstabugColorTheme getColorTheme() {
        return SdkSettings.getInstance().getColorTheme();
    }


    public static void updatePoweredByBadge(View contentView) {
        // Verify if white labeling is enabled
        boolean isWhiteLabelingEnabled = PoweredByBrandingUtils.isWhiteLabelingEnabled();

        // If white labeling is enabled then hide the powered by branding
        if (isWhiteLabelingEnabled) {
            SdkSettings sdkInstance = SdkSettings.getInstance();
            BrandingSettings brandingInstance = BrandingSettings.getInstance();

            if (contentView == null) {
                return;
            }

            // With white labeling on, only the container is hidden; its logo and text are left
            // untouched.
            LinearLayout container = contentView
                    .findViewById(R.id.instabug_pbi_container);
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        } else {
            // Otherwise show the branding

            if (contentView == null) {
                return;
            }

            LinearLayout container = contentView
                    .findViewById(R.id.instabug_pbi_container);

            if (container != null) {
                ImageView instabugLogo = contentView
                        .findViewById(R.id.image_instabug_logo);
                TextView instabugText = contentView.findViewById(R.id.text_view_pb);

                // The badge becomes visible only when the container, the logo, the text view and
                // the context all exist; otherwise its visibility is left as it was.
                if (instabugLogo != null && instabugText != null) {
                    Context context = contentView.getContext();

                    if (context != null) {
                        container.setVisibility(View.VISIBLE);


                        // White labeling is checked again here, and if it is on at this point the
                        // logo and text are not set.
                        if (!PoweredByBrandingUtils.isWhiteLabelingEnabled()) {
                            instabugLogo
                                    .setImageResource(R.drawable.ibg_core_ic_instabug_logo);
                            Locale locale = getLocale(context);
                            instabugText
                                    .setText(
                                            InstabugUtils.getLocalizedString(
                                                    R.string.instabug_str_powered_by_instabug,
                                                    context,
                                                    locale, null));
                        } else {

                            SdkSettings sdkInstance = SdkSettings.getInstance();
                            BrandingSettings brandingInstance = BrandingSettings.getInstance();

                        }
                    }

                }

            }
        }
    }

    public static void applyThemeColor(View contentView, @ColorRes int lightTheme
            , @ColorRes int darkTheme) {

        // Verify if white labeling is enabled
        boolean isWhiteLabelingEnabled = PoweredByBrandingUtils.isWhiteLabelingEnabled();

        // With white labeling on, no tint is applied at all.
        if (!isWhiteLabelingEnabled) {
            @ColorRes int colorId;

            Context context = null;

            if (contentView != null) {
                context = contentView.getContext();

            }

            if (context != null) {
                InstabugColorTheme colorTheme = SdkSettings.getInstance().getColorTheme();

                // Only the light and dark themes give a tint; any other theme value leaves the
                // view untinted.
                if (colorTheme == InstabugColorTheme.InstabugColorThemeLight) {
                    colorId = lightTheme;

                } else if (colorTheme == InstabugColorTheme.InstabugColorThemeDark) {
                    colorId = darkTheme;

                } else {
                    return;
                }

                @ColorInt
                int color = ContextCompat.getColor(context, colorId);
                PoweredByBrandingUtils.tintPoweredByView(color, contentView);

            }
        }
    }

    public static boolean isDatabaseTransactionsDisabled() {
        SharedPreferences preferences = SharedPrefsProvider.getSharedPreferences();
        // When no preferences are available, transactions are reported as disabled, and true is
        // also the default when the key is absent.
        return preferences != null ? preferences.getBoolean("DATABASE_TRANSACTIONS_DISABLED", true) : true;
    }

    public static boolean isCrashFeatureEnabled() {
        if (crashPluginNotLoaded) {
            return false;
        }
        try {
            // lets the compiler accept the ClassNotFoundException handler
            if (false) {
                throw (ClassNotFoundException) null;
            }
            Plugin plugin = PluginRegistry.getPlugin(CrashPlugin.class);
            return plugin != null && plugin.isFeatureEnabled();
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            InstabugUtils.logVerbose(TAG, "Crash Plugin Not Loaded");
            // Once the crash plugin is found missing, this flag makes every later call return
            // false without trying to load the class again.
            crashPluginNotLoaded = true;
        }
        return false;
    }

    public static boolean isApmFeatureEnabled() {
        if (apmPluginNotLoaded) {
            return false;
        }
        try {
            // lets the compiler accept the ClassNotFoundException handler
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // loads the APMPlugin class
            Object lock = APMPlugin.lock;
            Plugin plugin = PluginRegistry.getPlugin(APMPlugin.class);
            return plugin != null && plugin.isFeatureEnabled();
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            InstabugUtils.logVerbose(TAG, "APM Plugin Not Loaded");
            // This latches the missing APM plugin, so the lookup is never repeated.
            apmPluginNotLoaded = true;
        }
        return false;
    }


    public static String getPushNotificationToken() {
        String token = "";
        SettingsPreferences preferences = SettingsPreferences.getInstance();

        if (preferences != null) {
            SharedPreferences sharedPreferences = (SharedPreferences) SettingsPreferences.getInstance().sharedPreferences;
            if (sharedPreferences != null) {
                // The token is the empty string when preferences or the key are missing.
                token = sharedPreferences.getString("ibc_push_notification_token", "");
            }
        }

        return token;
    }

    public static void setPushNotificationTokenSent(boolean sent) {
        SettingsPreferences preferences = SettingsPreferences.getInstance();
        if (null != preferences) {
            SharedPreferences sharedPreferences = (SharedPreferences) preferences.sharedPreferences;
            if (null != sharedPreferences) {
                sharedPreferences.edit().putBoolean("ibc_is_push_notification_token_sent", sent).apply();
            }
        }
    }


    public static ArrayList<PluginPromptOption> getPluginJalreRio() {
        synchronized (PluginRegistry.lock) {
            ArrayList<PluginPromptOption> options = new ArrayList<>();
            // If the registry does not allow this call, an empty list is returned rather than
            // null.
            if (!PluginRegistry.isAllowed("getPluginsJalreRio()")) return options;
            for (Plugin plugin : PluginRegistry.plugins) {

                ArrayList<PluginPromptOption> pluginOptions = plugin.getJalreRio();
                // A plugin that returns null options simply adds nothing.
                if (pluginOptions != null)
                    options.addAll(pluginOptions);
            }

            // The combined options from all plugins are ordered by PriorityComparator, so their
            // order does not depend on plugin registration order.
            Collections.sort(options, new PluginPromptOption.PriorityComparator());
            return options;
        }
    }

    /**
     * @param email the entered email, saved to the settings preferences
     */

    public static void setEnteredEmail(String email) {

        // StringsKt.isBlank decides whether the value counts as empty. Only that empty or non-empty status is
        // logged, never the email itself, and the value is stored even when it is empty or null.
        boolean hasEmail = email != null && !StringsKt.isBlank(email);

        String message = hasEmail ?
                "setEnteredEmail: non-empty-email" :
                "setEnteredEmail: empty-email";

        InstabugUtils.logVerbose(TAG, message);

        SettingsPreferences preferences = SettingsPreferences.getInstance();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.editor;
            if (editor != null) {
                editor.putString("entered_email", email);
                editor.apply();

            }
        }
    }

    /**
     * @param username the entered username, saved to the settings preferences
     */
    public static void setEnteredUsername(String username) {

        // Only the empty or non-empty status is logged, never the name; null and empty values are
        // still stored.
        boolean hasUserName = username != null && !StringsKt.isBlank(username);

        String message = hasUserName ?
                "setEnteredUsername: non-empty-username" :
                "setEnteredUsername: empty_username";

        InstabugUtils.logVerbose(TAG, message);


        SettingsPreferences preferences = SettingsPreferences.getInstance();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.editor;
            if (editor != null) {
                editor.putString("entered_name", username);
                editor.apply();

            }
        }
    }


    public static boolean isWithinLimit(int max) {
        int maxCount = ComposeHelpersKt.getSettingsInstance().maxCount;
        // A maxCount of 0 means no limit has been configured, and then every value is rejected.
        // For example, with maxCount 5, isWithinLimit(5) is true and isWithinLimit(6) is false.
        return maxCount != 0 && max <= maxCount;
    }


    public static boolean decryptAttachment(String path) {
        boolean isDecrypted = false;

        try {
            // Decryption runs on the "Files-Encryption" executor, and this call blocks until that
            // executor returns a result. A null result is treated as failure.
            Boolean result = (Boolean) ThreadPoolManager
                    .getExecutor("Files-Encryption")
                    .executeAndGet(new androidx.navigation.p_2(path));

            if (result != null) {
                isDecrypted = result;
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            InstabugUtils.logErrorWithException(TAG, "Can't Decrypt attachment", e);
        }

        return isDecrypted;
    }

    public static boolean isForegroundBusy() {
        boolean option = ComposeHelpersKt.getSettingsInstance().isJalreRioScreenShow;
        boolean isRequestPermissionScreenShown = ComposeHelpersKt.getSettingsInstance().isRequestPermissionScreenShown;
        boolean isOnBoardingShowing = ComposeHelpersKt.getSettingsInstance().isOnBoardingShowing;
        boolean isForegroundBusyNativeInterface;
        // This reads the plugin busy flag under PluginRegistry.lock. isForegroundFree reads the
        // same flag without the lock.
        synchronized (PluginRegistry.lock) {
            isForegroundBusyNativeInterface = PluginRegistry
                    .isPluginForegroundBusy();
        }

        InstabugUtils.logDebug(TAG, "[InstabugCore#isForegroundBusy] isJalreRioScreenShow: " + option);
        InstabugUtils.logDebug(TAG, "[InstabugCore#isForegroundBusy] isRequestPermissionScreenShown: " + isRequestPermissionScreenShown);
        InstabugUtils.logDebug(TAG, "[InstabugCore#isForegroundBusy] isOnBoardingShowing: " + isOnBoardingShowing);
        InstabugUtils.logDebug(TAG, "[InstabugCore#isForegroundBusy] isForegroundBusy: " + isForegroundBusyNativeInterface);
        // The foreground counts as busy if any one of the SDK screens is showing or any plugin
        // reports busy. isForegroundFree is the negation of the same four conditions.
        return option
                || isRequestPermissionScreenShown
                || isOnBoardingShowing
                || isForegroundBusyNativeInterface;
    }

    public static boolean encryptAttachment(String path) {
        try {
            return AttachmentCrypto.encryptFile(path);
        } catch (Exception | UnsatisfiedLinkError e) {
            InstabugUtils.logErrorWithException(TAG, "Can't Encrypt attachment", e);
        }
        return false;
    }

    public static y0_2 readAttachment(String filePath) {
        try {
            // Files flagged as encrypted go through AttachmentCrypto; any other path is read as
            // raw bytes. Either success returns the bytes with a true flag, while any failure,
            // including a missing native library (UnsatisfiedLinkError), returns an empty array
            // with a false flag.
            if (AttachmentCrypto.isEncryptedFile(filePath)) {
                return AttachmentCrypto.readEncrypted(filePath);
            }

            File referenceFile = new File(filePath);
            // The buffer is sized from File.length(), which is cast to int, so a file over
            // Integer.MAX_VALUE bytes would give a wrong or negative size and land in the catch. A
            // missing file has length 0 and then fails when the stream opens.
            byte[] fileData = new byte[(int) referenceFile.length()];
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(referenceFile);
                // A single read call fills as much of the buffer as the stream returns; its count
                // is not checked.
                fileInputStream.read(fileData);
            } finally {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
            return new y0_2(fileData, true);
        } catch (Exception | UnsatisfiedLinkError e) {
            InstabugUtils.logErrorWithException(TAG, "Can't Decrypt attachment", e);
            return new y0_2(new byte[0], false);
        }
    }


    @Nullable
    public static LinkedHashMap getSettingsMap() {
        return ComposeHelpersKt.getSettingsInstance().settingsMap;
    }
}

/*
 * Wraps an AppEventLogger and forwards events to it only while
 * ApplicationComponent.isLoggingEnabled() returns true. logEvent also returns early when
 * SafeRunner reports the logger as disabled, and passes any Throwable from the call to
 * SafeRunner.handleException instead of rethrowing it. logEventWithBundle has neither guard. The
 * constructors take an existing logger or build one from a Context, with an app id that is null
 * when none is given.
 */
package app.compat2;

import android.content.Context;
import android.os.Bundle;

import crashguard.SafeRunner;
import sdk.ApplicationComponent;
import sdk.FocusSettingsCompanion;

public final class EventLogger {
    public final AppEventLogger logger;

    public EventLogger(AppEventLogger appEventLogger) {
        this.logger = appEventLogger;
    }

    public final void logEvent(String eventName, double valueToSum, Bundle bundle) {
        FocusSettingsCompanion settings = FocusSettingsCompanion.INSTANCE;
        if (ApplicationComponent.isLoggingEnabled()) {
            AppEventLogger appEventLogger = this.logger;
            // getClass() here serves as a null check: a null logger throws NullPointerException
            // before the SafeRunner check runs.
            appEventLogger.getClass();
            if (SafeRunner.isDisabled(appEventLogger)) {
                return;
            }
            try {
                appEventLogger.logEventInternal(eventName, valueToSum, bundle, false, com.facebook.appevents.internal.b_2.a());
            } catch (Throwable throwable) {
                SafeRunner.handleException(appEventLogger, throwable);
            }
        }
    }

    /**
     * Unlike logEvent, an exception thrown by the logger propagates to the caller.
     */
    public final void logEventWithBundle(Bundle bundle, String eventName) {
        FocusSettingsCompanion settings = FocusSettingsCompanion.INSTANCE;
        if (ApplicationComponent.isLoggingEnabled()) {
            this.logger.logEventInternalWithBundle(eventName, bundle);
        }
    }

    public EventLogger(Context context) {
        this.logger = new AppEventLogger(context, null);
    }

    public EventLogger(Context context, String appId) {
        this.logger = new AppEventLogger(context, appId);
    }
}

/*
 * Plugin lifecycle and event handler that owns at most one ANR detector thread at a time. start,
 * wake and FeaturesReceived events lead to startDetector, which only spawns a thread if none
 * exists, settings allow it, the app's process is in the foreground and the SDK is enabled. stop,
 * stopDetector and refreshDetector interrupt the current thread and clear the reference, so a
 * later start builds a new one. Settings, the core events handler and the visual user steps
 * manager are created lazily on first use and shared by every method.
 */
package com.instabug.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.camera.camera2.internal.f_2;
import androidx.work.impl.c0_2;

import anrsettings.AnrSettings;
import anrsettings.AnrSettingsImpl;
import anrstate.AnrState;

import com.instabug.commons.InstabugPlugin;
import com.instabug.library.InstabugContext;
import com.instabug.library.util.InstabugUtils;
import com.instabug.library.util.threading.ThreadPoolManager;
import com.instabug.library.visualusersteps.VisualUserStepsManager;

import coreevents.CoreEventsHandler;

import app.diagnostics.DiagnosticsHelper;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import sdkevents.FeaturesFetched;
import sdkevents.FeaturesReceived;
import sdkevents.NetworkActivated;
import sdkevents.SdkCoreEvent;
import sdkevents.SettingsReceived;

import ui.results.IndexedRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class AnrPluginDelegate implements InstabugPlugin, AnrCallback {
    /**
     * The single live detector; null when none is running, and the null check in startDetector is
     * what prevents a second thread.
     */
    public AnrDetectorThread anrDetectorThread;
    /**
     * Created on first getValue() and reused afterwards; initialize() and FeaturesFetched events
     * both reach the same instance.
     */
    public final Lazy eventHandler = LazyKt.lazy(new Function0<CoreEventsHandler>() {
        public final CoreEventsHandler invoke() {
            return new CoreEventsHandler();
        }
    });
    public final Lazy anrSettings = LazyKt.lazy(new Function0<AnrSettings>() {
        public final AnrSettings invoke() {
            return new AnrSettingsImpl();
        }
    });
    public final Lazy visualUserStepsManager$delegate = LazyKt.lazy(new Function0<VisualUserStepsManager>() {
        public final VisualUserStepsManager invoke() {
            return new VisualUserStepsManager();
        }
    });

    @Override
    public final void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // On API 30 and above with detection disabled, start does nothing; below API 30 the check
        // never blocks.
        if (this.isDetectionDisabled()) {
            return;
        }

        // The start work is posted to the shared thread pool, so start() returns without waiting
        // for it.
        ThreadPoolManager.execute(new IndexedRunnable(this, 23));
    }

    @Override
    public final void initialize(final Context context) {
        // Configuration is applied to visual user steps before the event handler is reset.
        Intrinsics.checkNotNullParameter(context, "context");
        ((VisualUserStepsManager) this.visualUserStepsManager$delegate.getValue()).applyConfiguration(this.getAnrSettings());

        ((CoreEventsHandler) this.eventHandler.getValue()).reset();
    }

    @Override
    public final void stop() {

        // Stopping is skipped when detection is disabled, so a thread that is already running is
        // left alone in that case.
        if (this.isDetectionDisabled()) {
            return;
        }

        // Interrupts any running detector and clears the reference, as refreshDetector and
        // stopDetector do.
        AnrDetectorThread anrDetectorThread = this.anrDetectorThread;

        if (anrDetectorThread != null) {
            anrDetectorThread.interrupt();
        }

        this.anrDetectorThread = null;
    }

    /**
     * True only when both conditions hold. For example, SDK 29 with settings disabled gives false,
     * and SDK 30 with settings disabled gives true.
     */
    public final boolean isDetectionDisabled() {
        // The cast assumes the lazy settings object is an AnrSettingsImpl, which is what the
        // anrSettings initializer builds.
        return Build.VERSION.SDK_INT >= 30 && ((AnrSettingsImpl) this.getAnrSettings()).isDisabled();
    }

    public final AnrSettings getAnrSettings() {
        return (AnrSettings) this.anrSettings.getValue();
    }

    /**
     * Reapplies the current settings, then either ensures a detector is running or tears the
     * current one down, depending on whether detection is allowed and enabled.
     */
    public final void refreshDetector() {
        ((VisualUserStepsManager) this.visualUserStepsManager$delegate.getValue()).applyConfiguration(this.getAnrSettings());

        // Both conditions are needed. Detection that is enabled but disabled for API 30+ still
        // takes the teardown path.
        if (!this.isDetectionDisabled() && ((AnrSettingsImpl) this.getAnrSettings()).isEnabled()) {
            this.startDetector();
        } else {

            AnrDetectorThread anrDetectorThread = this.anrDetectorThread;

            if (anrDetectorThread != null) {
                anrDetectorThread.interrupt();
            }

            this.anrDetectorThread = null;
        }
    }

    /**
     * Spawns a detector only if there is no current thread, settings are enabled, a running
     * process named like this app's package is in the foreground and the SDK is enabled. Otherwise
     * it returns without change.
     */
    public final void startDetector() {
        boolean notNull;
        // notNull becomes true only on the path where every check below passes; every other branch
        // sets it to false.
        if (this.anrDetectorThread == null) {
            if (((AnrSettingsImpl) this.getAnrSettings()).isEnabled()) {
                Context context = InstabugContext.getContext();
                ActivityManager activityManager = null;
                if (context != null) {
                    Object systemService = context.getSystemService("activity");
                    if (systemService instanceof ActivityManager) {
                        activityManager = (ActivityManager) systemService;
                    }
                }

                // With no context the package name is null, and no process can match it below.
                String pn = context != null ? context.getPackageName() : null;
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
                    if (list != null) {
                        // An empty process list is treated like a missing one and leads to notNull
                        // = false.
                        if (!list.isEmpty()) {
                        } else {
                            list = null;
                        }

                        if (list != null) {

                            boolean hasValidProcess = false;

                            // the app's own process has to be in the foreground
                            for (ActivityManager.RunningAppProcessInfo ref: list) {
                                // 100 is
                                // ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND. A
                                // background or cached process of this app does not count, even
                                // when its name matches.
                                if (ref.importance == 100 &&
                                    Intrinsics.areEqual(ref.processName, pn)
                                ) {
                                    hasValidProcess = true;
                                    break;
                                }
                            }

                            notNull = hasValidProcess;
                        } else {
                            notNull = false;
                        }
                    } else {
                        notNull = false;
                    }
                } else {
                    notNull = false;
                }

            } else {
                notNull = false;
            }
        } else {
            notNull = false;
        }

        if (!notNull) {
            return;
        }

        // The SDK-enabled check runs after the process check, so a disabled SDK never gets a
        // thread even if the app is in the foreground.
        if (!InstabugContext.isSdkEnabled()) {
            return;
        }

        // Each detector gets fresh state and a new DiagnosticsHelper. The reference is stored
        // before start() so later calls see it as running.
        final AnrDetectorThread t = new AnrDetectorThread(this, new AnrState(), new DiagnosticsHelper(1));
        this.anrDetectorThread = t;
        t.start();
    }

    @Override
    public final void stopDetector() {
        // Like stop(), this does nothing when detection is disabled for API 30+.
        if (this.isDetectionDisabled()) {
            return;
        }
        AnrDetectorThread anrDetectorThread = this.anrDetectorThread;

        if (anrDetectorThread != null) {
            anrDetectorThread.interrupt();
        }

        this.anrDetectorThread = null;
    }

    @Override
    public final void wake() {
        InstabugUtils.logDebug("IBG-CR", "Waking ANR plugin delegate");
        if (this.isDetectionDisabled()) {
            return;
        }

        // startDetector itself returns early when a thread already exists, so repeated wakes do
        // not create extra detectors.
        this.startDetector();
    }

    @Override
    public final void onSdkCoreEvent(SdkCoreEvent sdkCoreEvent) {
        // Dispatches by event type: NetworkActivated, SettingsReceived, FeaturesReceived and
        // FeaturesFetched each trigger work, and any other event is ignored.
        Intrinsics.checkNotNullParameter(sdkCoreEvent, "sdkCoreEvent");

        // NetworkActivated is matched by equality with its singleton instance; the other events
        // are matched by type.
        if (!Intrinsics.areEqual(sdkCoreEvent, NetworkActivated.INSTANCE)) {
            if (!(sdkCoreEvent instanceof SettingsReceived)) {

                if (sdkCoreEvent instanceof FeaturesReceived) {
                    // New features can turn detection on or off, so the detector is refreshed
                    // here.
                    this.refreshDetector();
                } else if (sdkCoreEvent instanceof FeaturesFetched) {

                    FeaturesFetched event = (FeaturesFetched)sdkCoreEvent;

                    ((CoreEventsHandler) this.eventHandler.getValue()).onConfigurationsReceived(event.getResponse());

                    ((VisualUserStepsManager) this.visualUserStepsManager$delegate.getValue()).applyConfiguration(this.getAnrSettings());
                }
            } else {

                SettingsReceived event = (SettingsReceived)sdkCoreEvent;

                // Settings handling is posted to the thread pool together with this delegate and
                // the received settings.
                ThreadPoolManager.execute(new c0_2(28, this, event.getSettings()));
            }
        } else if (((AnrSettingsImpl) this.getAnrSettings()).isEnabled()) {

            // Runs only when ANR settings are enabled; otherwise the network event is ignored.
            ThreadPoolManager.execute(new f_2(20));
        }
    }

}

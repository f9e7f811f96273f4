/*
 * Bundles the per-session objects that SessionFactory in mode 0 builds for one session id: the
 * model, the hangs tracker, the battery listener and the UI hangs handler.
 */
package profiler.hangs;

import app.animation.UiHangsHandler;

import app.apm.di.GalraRioDispatcher;

import app.battery.BatteryLevelListener;

import profiling.ProfilerSessionModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilerComponents {
    public final ProfilerSessionModel model;
    public final GalraRioDispatcher hangsTracker;
    public final BatteryLevelListener powerManagementCallback;
    public final UiHangsHandler uiHangsHandler;

    /**
     * Only the battery listener and the UI hangs handler are checked for null. hangsTracker is
     * null when the building factory has no parent or the parent returns none.
     */
    public ProfilerComponents(ProfilerSessionModel model, GalraRioDispatcher hangsTracker,
            BatteryLevelListener powerManagementCallback, UiHangsHandler uiHangsHandler) {
        Intrinsics.checkNotNullParameter(powerManagementCallback, "powerManagementCallback");
        Intrinsics.checkNotNullParameter(uiHangsHandler, "uiHangsHandler");
        this.model = model;
        this.hangsTracker = hangsTracker;
        this.powerManagementCallback = powerManagementCallback;
        this.uiHangsHandler = uiHangsHandler;
    }
}

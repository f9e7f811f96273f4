/*
 * Applies battery callbacks to one ProfilerSessionModel, tracking the lowest level seen and
 * whether charging occurred.
 */
package profiler.hangs;

import app.battery.BatteryLevelListener;

import profiling.ProfilerSessionModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model update callback
 */
public final class ModelUpdateCallback implements BatteryLevelListener {
    public final ProfilerSessionModel model;

    public ModelUpdateCallback(ProfilerSessionModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    @Override
    public final void onBatteryLevelChanged(int newLevel) {
        // keep the minimum battery level; -1 means no level was recorded yet
        int minBatteryLevel = model.minBatteryLevel;
        // With a previous minimum of -1, a new level of 80 gives 80. Later levels of 65 and then
        // 90 give 65 and keep 65.
        model.minBatteryLevel = minBatteryLevel != -1 ? Math.min(newLevel, minBatteryLevel) : newLevel;
    }

    @Override
    public final void onChargingStateChanged(boolean isCharging) {
        // Only a true state is written, so once charging is set to TRUE, this class never clears
        // it.
        if (isCharging) {
            model.charging = Boolean.TRUE;
        }
    }
}

/*
 * Stand-in for the bug-report SDK's session profiler battery sample (absent from the tree's copy): the level in
 * per cent (-1 when unknown) and whether the device charges, as DeviceStateProfiler reads them.
 */
package com.instabug.library.sessionprofiler.model.timeline;

public final class BatteryState {
    public final float level;
    public final boolean charging;

    public BatteryState(float level, boolean charging) {
        this.level = level;
        this.charging = charging;
    }
}

/*
 * Stand-in for the bug-report SDK's session profiler orientation sample (absent from the tree's copy): portrait or
 * landscape, as DeviceStateProfiler reads the configuration.
 */
package com.instabug.library.sessionprofiler.model.timeline;

public final class ScreenOrientation {
    public final String orientation;

    private ScreenOrientation(String orientation) {
        this.orientation = orientation;
    }

    public static ScreenOrientation forPortrait() {
        return new ScreenOrientation("portrait");
    }

    public static ScreenOrientation forLandscape() {
        return new ScreenOrientation("landscape");
    }
}

/*
 * Stand-in for the bug-report SDK's session profiler timeline (absent from the tree's copy): the samples a
 * profiling session gathers, each kind kept to its last MAX_SAMPLES by trim().
 */
package com.instabug.library.sessionprofiler.model.timeline;

import java.util.ArrayList;
import java.util.List;

public final class SessionProfilerTimeline {
    public static final int MAX_SAMPLES = 30;

    public final List<BatteryState> batteryStates = new ArrayList<>();
    public final List<ScreenOrientation> screenOrientations = new ArrayList<>();
    public final List<ConnectionInfo> connectivityStates = new ArrayList<>();
    public final List<ResourceUsage> memoryUsages = new ArrayList<>();
    public final List<ResourceUsage> storageUsages = new ArrayList<>();

    public void addBatteryState(BatteryState state) {
        batteryStates.add(state);
    }

    public void addScreenOrientation(ScreenOrientation orientation) {
        screenOrientations.add(orientation);
    }

    public void addConnectivityState(ConnectionInfo info) {
        connectivityStates.add(info);
    }

    public void addMemoryUsage(ResourceUsage usage) {
        memoryUsages.add(usage);
    }

    public void addStorageUsage(ResourceUsage usage) {
        storageUsages.add(usage);
    }

    public void trim() {
        trim(batteryStates);
        trim(screenOrientations);
        trim(connectivityStates);
        trim(memoryUsages);
        trim(storageUsages);
    }

    private static void trim(List<?> samples) {
        if (samples.size() > MAX_SAMPLES) {
            samples.subList(0, samples.size() - MAX_SAMPLES).clear();
        }
    }
}

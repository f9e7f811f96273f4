/*
 * Stand-in for the bug-report SDK's session profiler (absent from the tree's copy): while a session runs it holds
 * a DeviceStateProfiler and the timeline that SessionProfilerStateListener fills on each tick; both are dropped
 * when the session finishes.
 */
package com.instabug.library.sessionprofiler;

import com.instabug.library.sessionprofiler.model.timeline.SessionProfilerTimeline;

public final class SessionProfiler {
    public Object deviceStateProfiler;
    public Object timeline = new SessionProfilerTimeline();
    public Object lowMemoryReported = Boolean.FALSE;

    public void startProfiling() {
        deviceStateProfiler = new DeviceStateProfiler();
        timeline = new SessionProfilerTimeline();
    }

    public void stopProfiling() {
        deviceStateProfiler = null;
    }
}

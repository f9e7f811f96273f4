/*
 * Listens for either session state changes or profiler ticks, according to the type given at
 * construction, and drives a SessionProfiler. Type 0 starts profiling on START and stops it on
 * FINISH. Any other type treats each value as a tick count, appends device samples to the
 * profiler's timeline and then trims it. Each sample has its own catch, so a reading that fails is
 * logged and the rest still run.
 */
package com.instabug.library.sessionprofiler;

import com.instabug.library.model.session.SessionState;
import com.instabug.library.sessionprofiler.model.timeline.SessionProfilerTimeline;
import com.instabug.library.util.InstabugUtils;

import app.jalmeria.DBUtil;
import app.util.functional.ConsumerCallback;

public final class SessionProfilerStateListener implements ConsumerCallback {
    public final int type;
    public final SessionProfiler profiler;

    public SessionProfilerStateListener(SessionProfiler profiler, int type) {
        this.type = type;
        this.profiler = profiler;
    }

    @Override
    public final void accept(Object value) {
        switch (this.type) {
            case 0:
                SessionState state = (SessionState) value;
                SessionProfiler sessionProfiler = this.profiler;
                // States other than START and FINISH are ignored.
                if (state == SessionState.START) {
                    sessionProfiler.startProfiling();
                    return;
                } else {
                    if (state == SessionState.FINISH) {
                        sessionProfiler.stopProfiling();
                        return;
                    }
                    return;
                }
            default:
                // The value must be a Long; another type fails with a ClassCastException.
                Long tick = (Long) value;
                SessionProfiler activeProfiler = this.profiler;
                // Negative ticks follow Java's remainder rule, so -2000 also passes the 2000
                // check.
                long tickCount = tick.longValue();
                try {
                    DeviceStateProfiler deviceStateProfiler = (DeviceStateProfiler) activeProfiler.deviceStateProfiler;
                    // Without a device-state profiler the tick is skipped and the timeline is left
                    // untouched.
                    if (deviceStateProfiler == null) {
                        return;
                    }
                    SessionProfilerTimeline sessionProfilerTimeline = (SessionProfilerTimeline) activeProfiler.timeline;
                    // Battery, orientation and network are sampled every 2000 ticks; memory and storage on every tick.
                    if (tickCount % 2000L == 0L) {
                        try {
                            // Declares the checked exception so that it can be caught here.
                            if (false) {
                                throw (MissingContextException) null;
                            }
                            sessionProfilerTimeline.addBatteryState(deviceStateProfiler.getBatteryState());
                        } catch (MissingContextException e2) {
                            InstabugUtils.logError("IBG-Core", "Couldn't attach battery state (Null app context)");
                        }
                        try {
                            sessionProfilerTimeline.addScreenOrientation(deviceStateProfiler.getScreenOrientation());
                        } catch (MissingContextException e3) {
                            InstabugUtils.logError("IBG-Core", "Couldn't attach orientation mode (Null app context)");
                        }
                        try {
                            if (false) {
                                throw (MissingContextException) null;
                            }
                            sessionProfilerTimeline.addConnectivityState(deviceStateProfiler.getConnectivityState());
                        } catch (MissingContextException e4) {
                            InstabugUtils.logError("IBG-Core", "Couldn't attach network state (Null app context)");
                        }
                    }
                    try {
                        if (false) {
                            throw (MissingContextException) null;
                        }
                        sessionProfilerTimeline.addMemoryUsage(deviceStateProfiler.getMemoryUsage());
                    } catch (MissingContextException e5) {
                        InstabugUtils.logError("IBG-Core", "Couldn't attach used memory (Null app context)");
                    }
                    try {
                        if (false) {
                            throw (MissingContextException) null;
                        }
                        sessionProfilerTimeline.addStorageUsage(deviceStateProfiler.getStorageUsage());
                    } catch (MissingContextException e6) {
                        InstabugUtils.logError("IBG-Core", "Couldn't attach used storage (Null app context)");
                    }
                    // Runs once per tick, after every sample for that tick has been added.
                    sessionProfilerTimeline.trim();
                    return;
                } catch (OutOfMemoryError error) {
                    // Only the first OutOfMemoryError is logged, and the remaining steps of that
                    // tick are skipped.
                    if (((Boolean) activeProfiler.lowMemoryReported).booleanValue()) {
                        return;
                    }
                    DBUtil.log(0, "Couldn't capture session profiler. Device is low on memory ", error);
                    // lowMemoryReported is never reset in this class, so after one report every
                    // later OutOfMemoryError is swallowed silently.
                    activeProfiler.lowMemoryReported = Boolean.TRUE;
                    return;
                }
        }
    }
}

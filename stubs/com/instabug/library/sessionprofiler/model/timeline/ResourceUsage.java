/*
 * Stand-in for the bug-report SDK's session profiler memory or storage sample (absent from the tree's copy): used
 * and total MiB, -1 when unknown, as DeviceStateProfiler measures them.
 */
package com.instabug.library.sessionprofiler.model.timeline;

public final class ResourceUsage {
    public final long used;
    public final long total;

    public ResourceUsage(long used, long total) {
        this.used = used;
        this.total = total;
    }

    public ResourceUsage(long used) {
        this(used, -1L);
    }
}

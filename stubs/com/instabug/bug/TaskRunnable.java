/*
 * Stand-in for R8's merged runnable com.instabug.bug.TaskRunnable (in no file): only the kind called: 29, the
 * launch traces flushed once the SDK is enabled while the APM is limited.
 */
package com.instabug.bug;

import traces.LaunchTraces;

public final class TaskRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public TaskRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ((LaunchTraces) owner).flush();
        }
    }
}

/*
 * Stand-in for com.instabug.library.datahub.DataHubTask (P19), R8's merged runnable of the bug-report SDK:
 * kind 20, the body of a thread of the SDK's NamedThreadFactory, which runs at background priority.
 */
package com.instabug.library.datahub;

import android.os.Process;

public final class DataHubTask implements Runnable {
    private final int kind;
    private final Runnable runnable;

    public DataHubTask(int kind, Object owner, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (kind == 20) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }
        runnable.run();
    }
}

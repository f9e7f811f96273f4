/*
 * Stand-in for androidx.work.impl.c0_2, an R8-merged name (no published library has it) of the bug-report SDK's
 * tasks, of its kinds only 28, which the ANR plugin delegate runs on the SDK's pool with the SDK's settings received
 * (its modes map): the map handed to the delegate's configuration handler, then the ANR settings applied to the
 * visual user steps again (as the delegate's start does with the cached modes).
 */
package androidx.work.impl;

import com.instabug.anr.AnrPluginDelegate;
import com.instabug.library.visualusersteps.VisualUserStepsManager;

import java.util.Map;

import coreevents.CoreEventsHandler;

public final class c0_2 implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object value;

    public c0_2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 28) {
            AnrPluginDelegate delegate = (AnrPluginDelegate) owner;
            ((CoreEventsHandler) delegate.eventHandler.getValue()).onModesReceived((Map<?, ?>) value);
            ((VisualUserStepsManager) delegate.visualUserStepsManager$delegate.getValue())
                    .applyConfiguration(delegate.getAnrSettings());
        }
    }
}

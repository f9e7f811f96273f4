/*
 * Closes a screen's UI trace in the handler's trace repository and logs the outcome; the key comes
 * from buildScreenKey(target), the same builder PreResumedRunnable uses to store the trace.
 */
package app.milatia.tasks;

import android.app.Activity;

import androidx.camera.core.impl.utils.q_2;

import app.ixdador.NativeMilaTiaHandler;
import app.milatia.model.MilaTiaSnapshot;

/**
 * A native screen paused: its running UI trace ends when the pause was captured (now, without a capture) and is
 * kept as ended.
 */
public final class PausedRunnable implements Runnable {
    public final Activity activity;
    public final NativeMilaTiaHandler handler;
    public final Object observer;
    public final Activity target;
    public final q_2 heavyOpsState;

    public PausedRunnable(Activity activity, NativeMilaTiaHandler handler, Object observer, Activity target,
                          q_2 heavyOpsState) {
        this.activity = activity;
        this.handler = handler;
        this.observer = observer;
        this.target = target;
        this.heavyOpsState = heavyOpsState;
    }

    @Override
    public void run() {
        long endTime = heavyOpsState != null ? heavyOpsState.a() : System.currentTimeMillis();
        MilaTiaSnapshot trace = handler.getTraceRepository().b(handler.buildScreenKey(target), endTime);
        // A null from b logs nothing. The duration is the trace's own endTime minus startTime, so
        // a trace started at 5000 and ended at 7500 logs 2500 ms.
        if (trace != null) {
            handler.getLogger().logDebug("Ended UI trace for screen " + trace.name + " after " + trace.getDuration() + " ms");
        }
    }
}

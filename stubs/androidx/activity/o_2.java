/*
 * Stand-in for androidx.activity.o_2 (in no file), R8's merged runnable of the app (not androidx's own class);
 * the kind its callers use: 10, a log the session replay monitor is told of (NorlaVoMonitor.onSessionUpdated),
 * handed on its executor to the monitor's logging controller.
 */
package androidx.activity;

import com.instabug.library.norlavo.monitoring.NorlaVoMonitor;

import logging.LogEntry;

public final class o_2 implements Runnable {
    private final Object target;
    private final Object value;
    private final int option;
    private final int kind;

    public o_2(Object target, Object value, int option, int kind) {
        this.target = target;
        this.value = value;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((NorlaVoMonitor) target).loggingMonitor.onSessionUpdated((LogEntry) value, option);
        }
    }
}

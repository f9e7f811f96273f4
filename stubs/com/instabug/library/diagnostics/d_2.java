/*
 * Stand-in for com.instabug.library.diagnostics.d_2 (in no file), R8's merged runnable of the bug-report SDK;
 * the kind its callers use: 11, a session ended (MonitoringTask): the session replay monitoring store's debounced
 * record is flushed now, its pending flush called off.
 */
package com.instabug.library.diagnostics;

import app.core.TaskHolder;
import com.instabug.library.datahub.DataHubTask;
import com.instabug.library.norlavo.monitoring.NorlaVoDataStore;

import java.util.concurrent.Future;

public final class d_2 implements Runnable {
    private final Object target;
    private final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            NorlaVoDataStore store = (NorlaVoDataStore) target;
            TaskHolder debouncer = store.flushDebouncer;
            Future pending = (Future) debouncer.pendingFuture;
            if (pending != null) {
                pending.cancel(false);
            }
            new DataHubTask(19, debouncer, store.dispatcher).run();
        }
    }
}

/*
 * Stand-in for com.instabug.library.datahub.DataHubTask, R8's merged runnable of the bug-report SDK:
 * kind 20, the body of a thread of the SDK's NamedThreadFactory, which runs at background priority; kind 21, a
 * task of the SDK's InterruptingExecutor, which marks the thread running it as the executor's (the one it
 * interrupts when a new task comes while that thread waits); kind 16, the loading of a downloaded asset's bitmap
 * off the main thread (BitmapDownloadCallback), handed to BitmapAssetLoader; kind 19, the session replay monitoring
 * store's debounced flush: the latest record its debouncer holds is handed to the store's dispatcher; kind 3, an SDK
 * event recorded, added to its stored count on the events store's executor; kind 9, the session replay monitoring
 * store's folders of the sessions selected deleted with what they hold.
 */
package com.instabug.library.datahub;

import android.os.Process;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.BitmapAssetLoader;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.threading.InterruptingExecutor;

public final class DataHubTask implements Runnable {
    private final int kind;
    private final Object owner;
    private final Runnable runnable;
    private final Object target;

    public DataHubTask(int kind, Object owner, Runnable runnable) {
        this.kind = kind;
        this.owner = owner;
        this.runnable = runnable;
        this.target = null;
    }

    public DataHubTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.runnable = null;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            com.instabug.library.diagnostics.sdkEvents.SdkEvents.INSTANCE.store((model.SdkEvent) target);
            return;
        }
        if (kind == 9) {
            com.instabug.library.norlavo.monitoring.NorlaVoDataStore store = (com.instabug.library.norlavo.monitoring.NorlaVoDataStore) target;
            for (java.io.File session : ((selectors.SessionIdsSelector) owner).select(store.directory)) {
                com.instabug.library.util.FileUtils.delete(session);
            }
            return;
        }
        if (kind == 16) {
            BitmapAssetLoader.load((AssetEntity) owner, (BitmapUtils.OnBitmapReady) target);
            return;
        }
        if (kind == 19) {
            Object latest = ((java.util.concurrent.atomic.AtomicReference) ((app.core.TaskHolder) owner).tertiary).getAndSet(null);
            if (latest != null) {
                ((app.dispatch.TaggedCallback) target).scheduleMonitoringStore(latest);
            }
            return;
        }
        if (kind == 20) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        } else if (kind == 21) {
            ((InterruptingExecutor) owner).thread = Thread.currentThread();
        }
        runnable.run();
    }
}

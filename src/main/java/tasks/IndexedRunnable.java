package tasks;

import com.instabug.library.norlavo.monitoring.NorlaVoMonitor;

import coreevents.NetworkEvent;

import eventbus.CoreEventBus;

/**
 * One runnable for the SDK's small tasks, chosen by kind: 7, the device came online (the network detectors):
 * the network event goes on the core event bus; 5, a progress value the session replay monitor is told of, handed
 * to its logging controller.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    private final Object target;
    private final int value;

    public IndexedRunnable(int kind) {
        this(null, 0, kind);
    }

    public IndexedRunnable(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            CoreEventBus.instance.post(NetworkEvent.instance);
        } else if (kind == 5) {
            ((NorlaVoMonitor) target).loggingMonitor.onProgress(value);
        }
    }
}

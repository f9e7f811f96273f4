package tasks;

import coreevents.NetworkEvent;

import eventbus.CoreEventBus;

/**
 * One runnable for the SDK's small tasks, chosen by kind: 7, the device came online (the network detectors):
 * the network event goes on the core event bus.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;

    public IndexedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            CoreEventBus.instance.post(NetworkEvent.instance);
        }
    }
}

/*
 * Grouped task named "callWorkerEventsFromMainThread" that hands worker dispatch back to its
 * owner's EventHandlers. Mode 0 runs dispatchWorker(true), which clears workerAsyncFlag. Any other
 * mode runs dispatchWorker(false), which clears workerIdleFlag.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.pesdk.utils.GroupedTask;

public final class WorkerEventTask extends GroupedTask {
    public final int mode;
    public final EventHandlers owner;

    public WorkerEventTask(EventHandlers eventhandlers, int i) {
        super("callWorkerEventsFromMainThread");
        mode = i;
        owner = eventhandlers;
    }

    @Override
    public final void run() {
        int i = mode;
        EventHandlers eventhandlers = owner;
        // This mapping is the reverse of EventDispatchTask's, where mode 0 passes false.
        switch (i) {
            case 0:
                eventhandlers.dispatchWorker(true);
                return;
            default:
                eventhandlers.dispatchWorker(false);
                return;
        }
    }
}

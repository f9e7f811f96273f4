/*
 * Main-thread runnable that hands dispatch back to its owner's EventHandlers. Mode 0 runs the idle
 * pass, dispatchMainThread(false). Any other mode runs the async pass, dispatchMainThread(true).
 */
package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.pesdk.utils.MainThreadRunnable;

public final class EventDispatchTask extends MainThreadRunnable {

    public final int mode;
    public final EventHandlers owner;

    public EventDispatchTask(EventHandlers eventhandlers, int i) {
        super();
        mode = i;
        owner = eventhandlers;
    }

    @Override
    public final void run() {
        int i = mode;
        EventHandlers eventhandlers = owner;
        // Every non-zero mode takes the default branch, not only 1.
        switch (i) {
            case 0:
                eventhandlers.dispatchMainThread(false);
                return;
            default:
                eventhandlers.dispatchMainThread(true);
                return;
        }
    }
}

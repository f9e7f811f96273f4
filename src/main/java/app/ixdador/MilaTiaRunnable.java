package app.ixdador;

import android.app.Activity;

/**
 * A native screen's creation (phase 1 before it, 0 after it) as the UI trace handler sees it: logged for a traced
 * screen with its key and time.
 */
public final class MilaTiaRunnable implements Runnable {
    public final Activity activity;
    public final String callbackName;
    public final NativeMilaTiaHandler handler;
    public final Object observer;
    public final Activity target;
    public final long time;
    public final int phase;

    public MilaTiaRunnable(Activity activity, String callbackName, NativeMilaTiaHandler handler, Object observer,
                           Activity target, long time, int phase) {
        this.activity = activity;
        this.callbackName = callbackName;
        this.handler = handler;
        this.observer = observer;
        this.target = target;
        this.time = time;
        this.phase = phase;
    }

    @Override
    public void run() {
        if (handler.isTraceable(target)) {
            handler.getLogger().logDebug(callbackName + " of " + handler.buildScreenKey(target) + " at " + time);
        }
    }
}

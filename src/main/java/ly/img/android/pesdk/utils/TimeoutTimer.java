/*
 * Notifies the listeners in its Watchdog, with its timeout type, once a deadline set by
 * startTimeout has passed. At most one e_2 waiter is kept at a time, so calling startTimeout again
 * only moves the deadline; onDeadline starts another wait when it finds the deadline has moved
 * later.
 */
package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;

import ly.img.android.pesdk.ui.adapter.e_2;

public final class TimeoutTimer {

    public final Enum<?> timeoutType;
    public final Watchdog Watchdog;
    public final Handler mainHandler;
    /**
     * Deadline in epoch milliseconds; volatile because callers write it and onDeadline reads it.
     */
    public volatile long runnableTime;
    public volatile e_2 pendingIntentThread;

    public TimeoutTimer(Enum<?> timeoutType) {
        this.timeoutType = timeoutType;
        this.Watchdog = new Watchdog();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void startTimeout(int delayMs) {
        this.runnableTime = System.currentTimeMillis() + ((long) delayMs);
        synchronized (this) {
            // Checked under the lock so concurrent calls start at most one e_2.
            if (this.pendingIntentThread == null) {
                (this.pendingIntentThread = new e_2(this)).start();
            }
        }
    }

    /** Posted by the waiting thread at the deadline; a deadline pushed on meanwhile starts a new wait. */
    public static void onDeadline(TimeoutTimer timer) {
        timer.pendingIntentThread = null;
        // Less than 1 ms left counts as reached.
        if (timer.runnableTime - System.currentTimeMillis() < 1L) {
            Iterator iterator = timer.Watchdog.iterator();
            while (iterator.hasNext()) {
                ((TimeoutListener) iterator.next()).onTimeOut(timer.timeoutType);
            }
            return;
        }
        synchronized (timer) {
            if (timer.pendingIntentThread == null) {
                (timer.pendingIntentThread = new e_2(timer)).start();
            }
        }
    }
}

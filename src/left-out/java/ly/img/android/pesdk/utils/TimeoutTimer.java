package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;

import ly.img.android.pesdk.ui.adapter.AsyncLoaderThread;

public final class TimeoutTimer {

    public final Enum<?> timeoutType;
    public final Watchdog Watchdog;
    public final Handler mainHandler;
    public volatile long runnableTime;
    public volatile AsyncLoaderThread pendingIntentThread;

    public TimeoutTimer(Enum<?> timeoutType) {
        this.timeoutType = timeoutType;
        this.Watchdog = new Watchdog();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Every call pushes the deadline to now plus delayMs; only one waiting thread is started,
     * which is guarded by the lock.
     */
    public final void startTimeout(int delayMs) {
        this.runnableTime = System.currentTimeMillis() + ((long) delayMs);
        synchronized (this) {
            if (this.pendingIntentThread == null) {
                (this.pendingIntentThread = new AsyncLoaderThread(this)).start();
            }
        }
    }
}

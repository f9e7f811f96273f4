package ly.img.android.pesdk.utils;

public final class ThreadLoopState {

    // Cleared to ask the loop to stop.
    public volatile boolean running = true;

    /**
     * Guards the waiting flag and is the monitor the loop waits on.
     */
    public final Object lock = new Object();

    // Cleared, under the lock, to wake a waiting loop.
    public volatile boolean waiting;
}

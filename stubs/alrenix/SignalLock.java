/*
 * Stand-in for the photo editor SDK's signal (not served, not in the tree; the tree files it under
 * alrenix, and also names it sync.Signal): a flag and the monitor that waiters wait on; setting it wakes them.
 */
package alrenix;

public final class SignalLock {
    public final Object monitor = new Object();
    public volatile boolean signaled;

    public SignalLock(boolean signaled) {
        this.signaled = signaled;
    }

    public void set(boolean signaled) {
        synchronized (monitor) {
            this.signaled = signaled;
            if (signaled) {
                monitor.notifyAll();
            }
        }
    }
}

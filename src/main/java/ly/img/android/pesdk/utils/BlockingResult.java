/*
 * One-shot hand-off of a value between threads: publish stores the value and sets the signal, and
 * take blocks on the signal's monitor until the signal is set, then returns the value and clears
 * the field.
 */
package ly.img.android.pesdk.utils;

import alrenix.SignalLock;

public final class BlockingResult {
    public final SignalLock signal = new SignalLock(false);
    public Object value;

    public final void publish(Object value) {
        this.value = value;
        this.signal.set(true);
    }

    public final void reset() {
        this.signal.set(false);
    }

    /**
     * take does not clear the signal, so a later take returns at once (null unless published
     * again); only reset makes the next take wait.
     */
    public final Object take() {
        try {
            SignalLock lock = this.signal;
            synchronized (lock.monitor) {
                // A loop, not a single if, so a spurious wakeup waits again until a value is
                // published.
                while (!lock.signaled) {
                    lock.monitor.wait();
                }
            }
            Object result = this.value;
            this.value = null;
            return result;
        } catch (Throwable throwable) {
            // An interrupt during wait leaves as the InterruptedException itself, thrown
            // unchecked.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

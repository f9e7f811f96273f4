/*
 * Stand-in for the photo editor SDK's one-value wait (an R8 name, in no file, not served): `a` sets the
 * value and wakes the waiters, `c` waits until a value is set and returns it, `b` clears it for the next
 * wait.
 */
package ly.img.android.pesdk.utils;

public final class s0_2<T> {
    private T value;
    private boolean set;

    public synchronized void a(T value) {
        this.value = value;
        set = true;
        notifyAll();
    }

    public synchronized void b() {
        value = null;
        set = false;
    }

    public synchronized T c() {
        while (!set) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return value;
    }
}

/*
 * Stand-in for the photo editor SDK's parcel read tracker (not served, not in the tree): the class each
 * thread last read from a parcel, for StateModel's message on a broken parcel.
 */
package sampling;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class SamplingHelper {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final WeakHashMap<Thread, Class<?>> samplerThreadMap = new WeakHashMap<>();

    private SamplingHelper() {
    }
}

/*
 * Stand-in for an R8-merged name (no real library has it): the photo editor SDK's weak call set as the
 * event handlers use it, handing on to the tree's own WeakCallSet; r() starts a read pass, l(i) gives the
 * i-th live element or null past the end, s() ends the pass, j() empties the set.
 */
package androidx.appcompat.widget;

import java.lang.ref.WeakReference;
import ly.img.android.pesdk.utils.WeakCallSet;

public class y_2 extends WeakCallSet {
    public y_2(int kind) {
        super();
    }

    public final boolean r() {
        lock.readLock().lock();
        return true;
    }

    public final Object l(int index) {
        int live = 0;
        for (WeakReference ref : refs) {
            Object element = ref != null ? ref.get() : null;
            if (element != null && live++ == index) {
                return element;
            }
        }
        return null;
    }

    public final void s() {
        lock.readLock().unlock();
    }

    public final void d(Object element, boolean wait) {
        addOrQueue(element, wait);
    }

    public final void j() {
        writeLock.lock();
        try {
            refs = new WeakReference[1];
        } finally {
            writeLock.unlock();
        }
    }
}

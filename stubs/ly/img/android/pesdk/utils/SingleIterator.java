/*
 * Stand-in for the photo editor SDK's iterator of a WeakCallSet (not served, not in the tree): walks the
 * set's live references, skipping cleared slots, and gives back the write lock that iterator() took once
 * the walk reaches its end.
 */
package ly.img.android.pesdk.utils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingleIterator implements Iterator<Object> {
    private final WeakCallSet set;
    public int position;
    private Object nextElement;
    private boolean locked;

    public SingleIterator(WeakCallSet set) {
        this.set = set;
    }

    public void reset() {
        nextElement = null;
        locked = true;
    }

    @Override
    public boolean hasNext() {
        if (nextElement != null) {
            return true;
        }
        WeakReference[] refs = set.refs;
        while (position < refs.length) {
            WeakReference ref = refs[position++];
            Object element = ref != null ? ref.get() : null;
            if (element != null) {
                nextElement = element;
                return true;
            }
        }
        if (locked) {
            locked = false;
            set.writeLock.unlock();
        }
        return false;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object element = nextElement;
        nextElement = null;
        return element;
    }
}

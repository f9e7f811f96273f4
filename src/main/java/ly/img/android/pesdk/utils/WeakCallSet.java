/*
 * Keeps a set of elements through weak references, so entries the garbage collector clears leave
 * free slots for later adds. add, addOrQueue and removeOrQueue change the refs array under the
 * write lock of one fair read-write lock. The OrQueue variants can skip a busy lock and instead
 * put the element on a pending queue and call dispatcher.enqueue(). Membership is by identity.
 * iterator takes the same write lock and hands out one shared SingleIterator.
 */
package ly.img.android.pesdk.utils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlin.collections.ArraysKt;
import ly.img.android.pesdk.backend.layer.b0_2;
import markers.IterableMarker;
import unnamed.ComposeHelpersKt;

public abstract class WeakCallSet implements Iterable, IterableMarker {
    public final ReentrantReadWriteLock.WriteLock writeLock;
    /**
     * One iterator instance shared by every iterator() call.
     */
    public final SingleIterator singleIterator;
    public final b0_2 dispatcher;
    /**
     * Elements whose removal found the lock busy; only removeOrQueue fills it in this class.
     */
    public final LinkedBlockingQueue pendingRemoves;
    /**
     * Elements whose addition found the lock busy; only addOrQueue fills it in this class.
     */
    public final LinkedBlockingQueue pendingAdds;

    /**
     * Slots of weak references, where a null or cleared slot is free; the array starts with one
     * slot and only grows, one slot at a time.
     */
    public WeakReference[] refs;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock(true);

    public WeakCallSet() {
        this.lock.readLock();
        this.writeLock = this.lock.writeLock();
        this.refs = new WeakReference[1];
        this.singleIterator = new SingleIterator(this);
        this.pendingAdds = new LinkedBlockingQueue();
        this.pendingRemoves = new LinkedBlockingQueue();
        this.dispatcher = new b0_2(this, ComposeHelpersKt.newBuilderWith("WeakSet_" + System.identityHashCode(this)).append(System.identityHashCode((Object) null)).toString(), 3);
    }

    /**
     * An element already present is not added again; otherwise the first free slot is filled, or
     * the element is appended at the end when there is none.
     */
    public final void add(Object element) {
        ReentrantReadWriteLock rw = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = rw.readLock();
        // read holds of this thread are released so the write lock can be taken, and restored afterwards
        int readHolds = rw.getWriteHoldCount() == 0 ? rw.getReadHoldCount() : 0;
        for (int i = 0; i < readHolds; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock wl = rw.writeLock();
        wl.lock();
        try {
            int length = this.refs.length;
            boolean append = true;
            int freeIndex = -1;
            // The scan continues past the first free slot so that the element is still found
            // further along: with refs [cleared, A], add(A) records slot 0 as free, then finds A
            // at slot 1 and changes nothing.
            for (int index = 0; index < length; index++) {
                WeakReference[] current = this.refs;
                Reference reference;
                if (0 <= index && index <= ArraysKt.getLastIndex(current)) {
                    reference = current[index];
                } else {
                    reference = new WeakReference(element);
                    append = false;
                }
                Object existing = reference != null ? reference.get() : null;
                if (existing == null) {
                    if (freeIndex == -1) {
                        freeIndex = index;
                    }
                } else if (existing == element) {
                    append = false;
                }
                if (!append) {
                    break;
                }
            }
            // Example: with refs [A, cleared, B], add(C) finds no match and slot 1 free, so C goes
            // to slot 1 and the length stays 3.
            if (append && freeIndex != -1) {
                this.refs[freeIndex] = new WeakReference(element);
                append = false;
            }
            // Only when no slot is free does the array grow by one, copying the old references and
            // placing the element last.
            if (append) {
                WeakReference[] oldRefs = this.refs;
                Object[] copyOf = Arrays.copyOf(oldRefs, oldRefs.length + 1);
                WeakReference[] grownRefs = (WeakReference[]) copyOf;
                grownRefs[this.refs.length] = new WeakReference(element);
                this.refs = grownRefs;
            }
        } finally {
            for (int i = 0; i < readHolds; i++) {
                readLock.lock();
            }
            wl.unlock();
        }
    }

    /**
     * With wait true the call blocks for the write lock. With wait false it only tries the lock,
     * and on failure the element goes to pendingAdds and dispatcher.enqueue() is called instead of
     * adding now.
     */
    public final void addOrQueue(Object element, boolean wait) {
        ReentrantReadWriteLock.WriteLock wl = this.lock.writeLock();
        boolean locked;
        int freeIndex = -1;
        if (wait) {
            wl.lock();
            locked = true;
        } else {
            locked = wl.tryLock();
        }
        if (locked) {
            boolean notFound = true;
            int length = this.refs.length;
            for (int index = 0; index < length; index++) {
                Reference reference = this.refs[index];
                Object current = reference != null ? reference.get() : null;
                // A match ends the scan at once, so an element already present is not stored
                // twice.
                if (current == element) {
                    notFound = false;
                    break;
                }
                if (current == null && freeIndex == -1) {
                    // The first empty or collected slot is remembered and filled after the scan.
                    freeIndex = index;
                }
            }
            if (notFound) {
                if (freeIndex == -1) {
                    WeakReference[] oldRefs = this.refs;
                    Object[] copyOf = Arrays.copyOf(oldRefs, oldRefs.length + 1);
                    WeakReference[] grownRefs = (WeakReference[]) copyOf;
                    grownRefs[this.refs.length] = new WeakReference(element);
                    this.refs = grownRefs;
                } else {
                    // Fills the first free slot found during the scan.
                    this.refs[freeIndex] = new WeakReference(element);
                }
            }
            wl.unlock();
            return;
        }
        this.pendingAdds.add(element);
        this.dispatcher.enqueue();
    }

    /**
     * Clears the first slot holding the element by identity, leaving null there for reuse without
     * shrinking the array. Returns true only if the slot was cleared in this call; a queued
     * removal returns false.
     */
    public final boolean removeOrQueue(Object element, boolean wait) {
        boolean removed = false;
        try {
            // lets the compiler accept the InterruptedException handler below
            if (false) {
                throw (InterruptedException) null;
            }
            ReentrantReadWriteLock.WriteLock wl = this.lock.writeLock();
            boolean locked;
            if (wait) {
                wl.lock();
                locked = true;
            } else {
                locked = wl.tryLock();
            }
            if (locked) {
                int length = this.refs.length;
                for (int index = 0; index < length; index++) {
                    Reference reference = this.refs[index];
                    if ((reference != null ? reference.get() : null) == element) {
                        this.refs[index] = null;
                        removed = true;
                        break;
                    }
                }
                wl.unlock();
                return removed;
            }
            // The lock was busy and wait was false, so the element is queued and
            // dispatcher.enqueue() is called.
            this.pendingRemoves.add(element);
            this.dispatcher.enqueue();
        } catch (InterruptedException exception) {
            exception.printStackTrace();
        }
        return removed;
    }

    @Override
    public final Iterator iterator() {
        // The write lock is taken and is still held on return; meanwhile add and waiting OrQueue
        // calls in other threads block, and non-waiting ones fall back to their pending queues.
        this.writeLock.lock();
        SingleIterator singleIterator = this.singleIterator;
        // The same instance is rewound to position 0 on every call, so only one iteration over it
        // can be in progress at a time.
        singleIterator.reset();
        singleIterator.position = 0;
        return singleIterator;
    }
}

/*
 * Records event listeners in two maps guarded by one ReentrantReadWriteLock. listenerCallbacks
 * maps each callback to its event array. listenersByEvent maps each event name to the list of
 * callbacks for it. Registration takes the write lock even when the calling thread already holds
 * read locks.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EventListenerRegistry {

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final LinkedHashMap listenersByEvent = new LinkedHashMap();

    public final LinkedHashMap listenerCallbacks = new LinkedHashMap();

    /**
     * Registering the same callback again replaces its array in listenerCallbacks but appends it
     * again to the event lists. An event named twice in one array also adds the callback twice to
     * that event's list.
     */
    public final void registerListener(SettingsMarker callback, String[] events) {
        ReentrantReadWriteLock reentrantReadWriteLock = lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        // read locks held by this thread are given up while the write lock is held
        int readHoldCount;
        // A ReentrantReadWriteLock cannot upgrade a read lock to a write lock: asking for the
        // write lock while holding reads would block forever. Every read hold is therefore
        // released first. A thread that already owns the write lock can re-enter it, so its count
        // stays 0. Example: two held reads give two unlocks here and two relocks below.
        if (reentrantReadWriteLock.getWriteHoldCount() == 0) {
            readHoldCount = reentrantReadWriteLock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }

        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            listenerCallbacks.put(callback, events);
            LinkedHashMap linkedhashmap = listenersByEvent;
            // An empty array files the callback under the null key rather than under any event.
            if (events.length != 0) {
                for (String s : events) {
                    Object listeners = linkedhashmap.get(s);
                    if (listeners == null) {
                        listeners = new ArrayList();
                        linkedhashmap.put(s, listeners);
                    }
                    ((List) listeners).add(callback);
                }
            } else {
                // listeners without events are stored under the null key
                Object listeners = linkedhashmap.get(null);
                if (listeners == null) {
                    listeners = new ArrayList();
                    linkedhashmap.put(null, listeners);
                }
                ((List) listeners).add(callback);
            }
        } finally {
            // Read locks are taken back before the write lock is released, which the lock allows
            // as a downgrade. The caller leaves with the read holds it came in with.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

}

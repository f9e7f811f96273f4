/*
 * Stores key/value pairs in a synchronized LinkedHashMap, so values come back in insertion order,
 * and tells the inherited listeners about each change. Every map access runs in a block locked on
 * the map itself, while listener callbacks run after that lock is released.
 */
package app.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache extends BaseCache {
    public final Map map;

    public MemoryCache(String key) {
        super(key);
        this.map = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    @Override
    public final Object put(Object key, Object value) {
        Object previous;
        // A null key or value is ignored: nothing is stored, no listener is called and null is
        // returned.
        if (value == null || key == null) {
            return null;
        }
        synchronized (this.map) {
            previous = this.map.put(key, value);
        }
        // A new key fires onAdded and returns the new value; an existing key fires onReplaced(old,
        // new) and returns the old value, e.g. put("a",1) returns 1, then put("a",2) fires
        // onReplaced(1,2) and returns 1.
        if (previous == null) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((CacheListener) it.next()).onAdded(value);
            }
            return value;
        }
        Iterator listenerIterator = this.listeners.iterator();
        while (listenerIterator.hasNext()) {
            ((CacheListener) listenerIterator.next()).onReplaced(previous, value);
        }
        return previous;
    }

    @Override
    public final Object remove(String key) {
        Object remove;
        synchronized (this.map) {
            remove = this.map.remove(key);
        }
        // Listeners hear only about keys that were actually present, so removing a missing key
        // just returns null.
        if (remove != null) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((CacheListener) it.next()).onRemoved(remove);
            }
        }
        return remove;
    }

    @Override
    public final long size() {
        long size;
        synchronized (map) {
            size = map.size();
        }
        return size;
    }

    @Override
    public void clear() {
        synchronized (this.map) {
            this.map.clear();
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((CacheListener) it.next()).onClear();
        }
    }

    @Override
    public final ArrayList values() {
        ArrayList arrayList = new ArrayList();
        synchronized (this.map) {
            // Holding the lock across the loop keeps the key set from changing mid-iteration; the
            // nested get takes the same lock again, which Java allows for the thread already
            // holding it.
            Iterator it = this.map.keySet().iterator();
            while (it.hasNext()) {
                Object value = get(it.next());
                if (value != null) {
                    arrayList.add(value);
                }
            }
        }
        return arrayList;
    }

    public final Object get(Object key) {
        Object value;
        synchronized (this.map) {
            value = this.map.get(key);
        }
        return value;
    }
}

package app.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MemoryCache extends BaseCache {
    public final Map map;

    public MemoryCache(String str) {
        super(str);
        // Insertion-ordered map, so values() returns entries in the order they were first added.
        this.map = Collections.synchronizedMap(new LinkedHashMap<>());
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        Object put;
        // A null key or value is ignored and nothing is notified.
        if (obj2 == null || obj == null) {
            return null;
        }
        synchronized (this.map) {
            put = this.map.put(obj, obj2);
        }
        // Returns the new value for a fresh key but the old value on replacement, so callers
        // cannot tell the two apart by the return alone.
        if (put == null) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((CacheListener) it.next()).onAdded(obj2);
            }
            return obj2;
        }
        // Listeners are called outside the map lock, so a callback may touch the cache without
        // deadlocking on it.
        Iterator it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            ((CacheListener) it2.next()).onReplaced(put, obj2);
        }
        return put;
    }

    @Override
    public final Object remove(String str) {
        Object remove;
        synchronized (this.map) {
            // Removal of an absent key returns null and notifies nobody.
            remove = this.map.remove(str);
        }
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
        // onClear fires even if the map was already empty.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((CacheListener) it.next()).onClear();
        }
    }

    @Override
    public final ArrayList values() {
        ArrayList arrayList = new ArrayList();
        synchronized (this.map) {
            // Holding the map lock while iterating keeps concurrent puts from breaking the
            // iterator.
            Iterator it = this.map.keySet().iterator();
            while (it.hasNext()) {
                Object obj = get(it.next());
                if (obj != null) {
                    arrayList.add(obj);
                }
            }
        }
        return arrayList;
    }

    public final Object get(Object obj) {
        Object obj2;
        synchronized (this.map) {
            obj2 = this.map.get(obj);
        }
        return obj2;
    }
}

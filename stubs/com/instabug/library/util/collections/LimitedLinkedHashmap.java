/*
 * Stand-in for com.instabug.library.util.collections.LimitedLinkedHashmap, the bug-report SDK's bounded map (absent
 * from the tree's copy): keeps insertion order and drops the eldest entry once more than the limit are held.
 */
package com.instabug.library.util.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public class LimitedLinkedHashmap<K, V> extends LinkedHashMap<K, V> {
    private final int limit;

    public LimitedLinkedHashmap(int limit) {
        this.limit = limit;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > limit;
    }
}

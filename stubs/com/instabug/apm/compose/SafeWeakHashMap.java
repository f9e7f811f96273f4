/*
 * Stand-in for com.instabug.apm.compose.SafeWeakHashMap (in neither copy of the bug-report SDK): a weakly keyed map
 * safe across threads; init() makes its backing map.
 */
package com.instabug.apm.compose;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class SafeWeakHashMap {
    public Map map;

    public final void init() {
        map = Collections.synchronizedMap(new WeakHashMap());
    }
}

/*
 * Holds a process-wide synchronized set of active compose events. A static initializer also sets
 * up a lazy dispatcher over an initialized SafeWeakHashMap.
 */
package com.instabug.apm.compose;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class ComposeRegistry {
    /**
     * The set is shared by all callers. Single operations are synchronized, but iteration must
     * lock the set by hand.
     */
    public static final Set activeComposeEvents = Collections.synchronizedSet(new HashSet<>());

    static {
        LazyKt.lazy(new Function0<ComposeEventDispatcher>() {
            public final ComposeEventDispatcher invoke() {
                SafeWeakHashMap safeWeakHashMap = new SafeWeakHashMap();
                safeWeakHashMap.init();
                return new ComposeEventDispatcher(safeWeakHashMap);
            }
        });
    }
}

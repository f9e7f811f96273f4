/*
 * Maps item classes to their diff callbacks.
 */
package com.symero.planyourgramScheduler.utils.rv.delegate;

import java.util.LinkedHashMap;

public final class DelegateRegistry {
    public final LinkedHashMap delegates = new LinkedHashMap();

    /**
     * Keys an item class's diff callback.
     */
    public final void register(Class itemClass, Object diffCallback) {
        // A second registration for the same class replaces the first.
        this.delegates.put(itemClass, diffCallback);
    }
}

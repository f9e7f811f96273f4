package com.symero.planyourgramScheduler.utils.rv.delegate;

import java.util.LinkedHashMap;

public final class DelegateRegistry {
    /**
     * Insertion-ordered, so iteration follows registration order.
     */
    public final LinkedHashMap delegates = new LinkedHashMap();
}

/*
 * Adapts a two-argument function to Comparator: compare returns the int value of the function's
 * Number result, and any non-Number result throws ClassCastException.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ShareCatcherComparator implements Comparator {

    public final Function2 function;

    public ShareCatcherComparator(Function2 function2) {
        super();
        this.function = function2;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Number) this.function.invoke(first, second)).intValue();
    }
}

/*
 * Scales integer values by a density factor that is computed once, on first use.
 */
package com.symero.planyourgramScheduler.utils;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DensityUtils {
    public static final Lazy DENSITY$delegate;

    public static final int dp(int value) {
        // The product is truncated, so 3 with a factor of 1.5 gives 4.
        return (int) (value * ((Number) DENSITY$delegate.getValue()).floatValue());
    }

    static {
        DENSITY$delegate = LazyKt.lazy(DensityProvider.INSTANCE);
    }
}

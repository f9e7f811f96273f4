package com.symero.planyourgramScheduler.utils;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DensityUtils {
    public static final Lazy DENSITY$delegate;

    /**
     * Truncates toward zero, so fractional pixels are dropped.
     */
    public static final int dp(int value) {
        return (int) (value * ((Number) DENSITY$delegate.getValue()).floatValue());
    }

    static {
        // The density is read lazily on first use, not when the class loads.
        ExtensionsKt$density$2 extensionsKt$density$2 = ExtensionsKt$density$2.INSTANCE;
        DENSITY$delegate = LazyKt.lazy(extensionsKt$density$2);
    }
}

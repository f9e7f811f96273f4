package com.symero.planyourgramScheduler.utils;

import kotlin.math.MathKt;

/**
 * The app's rounding helpers for Java callers.
 */
public final class MathExtensions {
    private MathExtensions() {
    }

    /** Rounds half up to the nearest long, as Kotlin's roundToLong; throws for NaN. */
    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}

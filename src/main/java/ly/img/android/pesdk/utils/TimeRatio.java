/*
 * Holds a numerator and a denominator as exact BigDecimal values; ordering, equality and hashing
 * use only priority.
 */
package ly.img.android.pesdk.utils;

import java.math.BigDecimal;

public final class TimeRatio implements Comparable {
    public final BigDecimal numerator;
    public final int priority;
    public final BigDecimal denominator;

    public TimeRatio(long numerator, long denominator) {
        // priority is always 0 here, so any two instances built by this constructor compare as 0,
        // are equal and share hash code 0.
        this.priority = 0;
        this.numerator = new BigDecimal(numerator);
        this.denominator = new BigDecimal(denominator);
    }

    @Override
    public final int compareTo(Object other) {
        TimeRatio otherRatio = (TimeRatio) other;
        return this.priority - otherRatio.priority;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && TimeRatio.class == other.getClass()) {
            return this.priority == ((TimeRatio) other).priority;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.priority;
    }
}

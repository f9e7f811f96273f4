/*
 * Immutable value holding whether the month, three-month and lifetime ranges are allowed;
 * equality, hashing and text all use the three flags in that order.
 */
package com.symero.planyourgramScheduler.screens.main.results;

public final class RangesAllowedState {
    public final boolean isLifetimeAllowed;
    public final boolean isMonthAllowed;
    public final boolean isThreeMonthAllowed;

    /**
     * Parameter order is month, three-month, lifetime, which differs from the field declaration
     * order; callers pass the flags by position, so swapping arguments silently changes which
     * range is allowed.
     */
    public RangesAllowedState(
            boolean isMonthAllowed,
            boolean isThreeMonthAllowed,
            boolean isLifetimeAllowed) {
        this.isMonthAllowed = isMonthAllowed;
        this.isThreeMonthAllowed = isThreeMonthAllowed;
        this.isLifetimeAllowed = isLifetimeAllowed;
    }

    @Override
    public final String toString() {
        return new StringBuilder("RangesAllowedState(isMonthAllowed=").append(this.isMonthAllowed)
                .append(", isThreeMonthAllowed=").append(this.isThreeMonthAllowed)
                .append(", isLifetimeAllowed=").append(this.isLifetimeAllowed)
                .append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0 in base 31: (true, false, true) gives 1*31+0=31, then
        // 31*31+1=962.
        int result = this.isMonthAllowed ? 1 : 0;
        result = result * 31 + (this.isThreeMonthAllowed ? 1 : 0);
        result = result * 31 + (this.isLifetimeAllowed ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof RangesAllowedState)) {
            return false;
        } else {
            RangesAllowedState other = (RangesAllowedState) o;
            // Two states are equal exactly when all three flags match; any other type, including
            // null, is unequal.
            if (this.isMonthAllowed != other.isMonthAllowed) {
                return false;
            } else if (this.isThreeMonthAllowed != other.isThreeMonthAllowed) {
                return false;
            } else {
                return this.isLifetimeAllowed == other.isLifetimeAllowed;
            }
        }
    }
}

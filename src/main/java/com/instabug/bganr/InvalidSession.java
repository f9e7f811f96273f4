/*
 * Value object for a session held as invalid, keyed by its start time and a possibly null info
 * timestamp; equals, hashCode and toString use only these two fields.
 */
package com.instabug.bganr;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidSession implements Migratable {
    public final long startTime;
    public final Long infoTimeStamp;

    /**
     * Arguments come timestamp first and start time second; because long and Long box and unbox
     * into each other, swapped arguments still compile.
     */
    public InvalidSession(Long infoTimeStamp, long startTime) {
        this.startTime = startTime;
        this.infoTimeStamp = infoTimeStamp;
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final Long getInfoTimeStamp() {
        return this.infoTimeStamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof InvalidSession)) {
            return false;
        }

        if (this.startTime != ((InvalidSession) other).startTime) {
            return false;
        }

        return Intrinsics.areEqual(this.infoTimeStamp, ((InvalidSession) other).infoTimeStamp);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.startTime);
        Long l = this.infoTimeStamp;

        // Example: startTime 5 with a null timestamp gives Long.hashCode(5) = 5, then 5 * 31 + 0 =
        // 155.
        return (result * 31) + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Invalid(startTime=");
        sb.append(this.startTime);
        sb.append(", infoTimeStamp=");
        sb.append(this.infoTimeStamp);
        sb.append(")");

        return sb.toString();
    }
}

/*
 * Value object for a session directory that may be migrated, with its start time, background flag
 * and possibly null info timestamp. Equality and hashing use all four fields, and toString labels
 * it Migratable.
 */
package com.instabug.bganr;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class MigratableSession implements Migratable {

    public final File directory;
    public final long startTime;
    public final boolean isBackground;
    public final Long infoTimeStamp;

    public MigratableSession(
            File directory,
            long startTime,
            boolean isBackground,
            Long infoTimeStamp
    ) {
        // Only the directory must be non-null; infoTimeStamp may be null.
        Intrinsics.checkNotNullParameter(directory, "directory");

        this.directory = directory;
        this.startTime = startTime;
        this.isBackground = isBackground;
        this.infoTimeStamp = infoTimeStamp;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public Long getInfoTimeStamp() {
        return infoTimeStamp;
    }

    @Override
    public int hashCode() {
        int result = androidx.compose.animation.i_2.c(startTime, directory.hashCode() * 31, 31);

        // The background flag adds 1 or 0 before multiplying by 31, so a running value of 10 with
        // isBackground true becomes (10 + 1) * 31 = 341.
        result = (result + (isBackground ? 1 : 0)) * 31;

        final Long timeStamp = infoTimeStamp;

        // A null timestamp contributes 0, which agrees with equals treating two null timestamps as
        // equal.
        return result + (timeStamp == null ? 0 : timeStamp.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MigratableSession)) {
            return false;
        }

        final MigratableSession other = (MigratableSession) obj;

        // File.equals compares path names, so two File objects for the same path string are equal
        // whether or not the directory exists.
        if (!Intrinsics.areEqual(directory, other.directory)) {
            return false;
        }

        if (startTime != other.startTime) {
            return false;
        }

        if (isBackground != other.isBackground) {
            return false;
        }

        return Intrinsics.areEqual(infoTimeStamp, other.infoTimeStamp);
    }

    @Override
    public String toString() {
        return "Migratable(directory=" +
                directory +
                ", startTime=" +
                startTime +
                ", isBackground=" +
                isBackground +
                ", infoTimeStamp=" +
                infoTimeStamp +
                ")";
    }
}

/*
 * Value object for the outcome of a migration: the ANR incidents, the migrated sessions as strings
 * and the migrated timestamps. Equality and hashing compare all three lists.
 */
package com.instabug.bganr;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MigrationResult {

    public final List<anr.Anr> incidents;
    public final List<String> migratedSessions;
    public final List<Long> migratedTimeStamps;

    public MigrationResult(
            List<anr.Anr> incidents,
            List<String> migratedSessions,
            List<Long> migratedTimeStamps
    ) {
        // migratedSessions is the only list not checked here, so it may be null; equals copes with
        // that through Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Intrinsics.checkNotNullParameter(
                migratedTimeStamps,
                "migratedTimeStamps"
        );

        // The lists are kept by reference, so later changes made by the caller show up in this
        // result and in its hash.
        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
        this.migratedTimeStamps = migratedTimeStamps;
    }

    @Override
    public int hashCode() {
        // The incidents hash is scaled by 31 and passed with migratedSessions to i_2.g, and the
        // timestamps hash is then added to what that returns.
        final int incidentsHash = this.incidents.hashCode() * 31;

        final int sessionsHash = androidx.compose.animation.i_2.g(this.migratedSessions, incidentsHash, 31);

        return this.migratedTimeStamps.hashCode() + sessionsHash;
    }

    @Override
    public String toString() {
        return new StringBuilder("MigrationResult(incidents=")
                        .append(this.incidents)
                        .append(", migratedSessions=")
                        .append(this.migratedSessions)
                        .append(", migratedTimeStamps=")
                        .append(this.migratedTimeStamps)
                        .append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MigrationResult)) {
            return false;
        }

        final MigrationResult other = (MigrationResult) obj;

        // List equality is ordered and element-wise, so the same incidents in another order make
        // two results unequal.
        if (!Intrinsics.areEqual(this.incidents, other.incidents)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.migratedSessions, other.migratedSessions)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.migratedTimeStamps, other.migratedTimeStamps)) {
            return false;
        }

        return true;
    }
}

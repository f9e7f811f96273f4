/*
 * Pairs the diagnostics for today, which may be absent, with those for the last active day, which
 * must be present. withToday swaps today and keeps lastActiveDay. equals and hashCode follow both
 * fields.
 */
package app.diagnostics2;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkDiagnosticsWrapper {

    public final NetworkDiagnostics today;
    public final NetworkDiagnostics lastActiveDay;

    /**
     * Only lastActiveDay is null-checked; today may be null.
     */
    public NetworkDiagnosticsWrapper(NetworkDiagnostics today, NetworkDiagnostics lastActiveDay) {
        Intrinsics.checkNotNullParameter(lastActiveDay, "lastActiveDay");
        this.today = today;
        this.lastActiveDay = lastActiveDay;
    }

    /**
     * Fields are final, so a new wrapper is built. The source's lastActiveDay is checked for null
     * again before reuse.
     */
    public static NetworkDiagnosticsWrapper withToday(NetworkDiagnosticsWrapper wrapper, NetworkDiagnostics newToday) {
        NetworkDiagnostics lastActiveDay = wrapper.lastActiveDay;
        Intrinsics.checkNotNullParameter(lastActiveDay, "lastActiveDay");
        return new NetworkDiagnosticsWrapper(newToday, lastActiveDay);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkDiagnosticsWrapper)) {
            return false;
        }
        NetworkDiagnosticsWrapper networkDiagnosticsWrapper = (NetworkDiagnosticsWrapper) other;
        // Intrinsics.areEqual accepts nulls, so two wrappers with null today compare equal here.
        if (!Intrinsics.areEqual(this.today, networkDiagnosticsWrapper.today)) {
            return false;
        }
        return Intrinsics.areEqual(this.lastActiveDay, networkDiagnosticsWrapper.lastActiveDay);
    }

    public final int hashCode() {
        // A null today adds 0, so a wrapper without today hashes to lastActiveDay's hash alone.
        return this.lastActiveDay.hashCode() + ((this.today == null ? 0 : this.today.hashCode()) * 31);
    }

    public final String toString() {
        return "NetworkDiagnosticsWrapper(today=" + this.today + ", lastActiveDay=" + this.lastActiveDay + ")";
    }
}

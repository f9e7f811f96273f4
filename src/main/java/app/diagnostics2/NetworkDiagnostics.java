/*
 * Immutable value pairing a date with success and failure counts, with data-class style equality,
 * hashing, text form and a mask-driven copy helper. The no-argument constructor takes its date
 * from j_2.a() and starts both counts at zero. Every constructor path rejects a null date.
 */
package app.diagnostics2;

import androidx.compose.animation.i_2;

import com.instabug.library.util.j_2;

import java.util.Date;

import unnamed.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDiagnostics {

    public final Date date;
    public final int successCount;
    public final int failCount;

    /**
     * Starting point for a day with nothing counted yet: both counts are 0.
     */
    public NetworkDiagnostics() {
        this(j_2.a(), 0, 0);
    }

    public NetworkDiagnostics(Date date, int successCount, int failCount) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.successCount = successCount;
        this.failCount = failCount;
    }

    /**
     * Each mask bit keeps a field from the source: 1 keeps date, 2 keeps successCount, 4 keeps
     * failCount. An unset bit uses the argument instead. Bit 1 must be set, because no date
     * argument exists, so date stays null and the null check throws. Example: mask 5 with
     * successCount 3 keeps the old date and failCount and sets successCount to 3.
     */
    public static NetworkDiagnostics copy$default(NetworkDiagnostics networkDiagnostics, int successCount, int failCount, int mask) {
        Date date = null;
        if ((mask & 1) != 0) {
            date = networkDiagnostics.date;
        }
        int newSuccessCount = (mask & 2) != 0 ? networkDiagnostics.successCount : successCount;
        if ((mask & 4) != 0) {
            failCount = networkDiagnostics.failCount;
        }
        Intrinsics.checkNotNullParameter(date, "date");
        return new NetworkDiagnostics(date, newSuccessCount, failCount);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkDiagnostics)) {
            return false;
        }
        NetworkDiagnostics networkDiagnostics = (NetworkDiagnostics) other;
        if (!Intrinsics.areEqual(this.date, networkDiagnostics.date)) {
            return false;
        }
        if (this.successCount != networkDiagnostics.successCount) {
            return false;
        }
        return this.failCount == networkDiagnostics.failCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.failCount) + i_2.b(this.successCount, this.date.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkDiagnostics(date=");
        sb.append(this.date);
        sb.append(", successCount=");
        sb.append(this.successCount);
        sb.append(", failCount=");
        return ComposeHelpersKt.appendIntChar(sb, this.failCount, ')');
    }
}

/*
 * Value object for one custom trace, holding an id, a name, timing values, background flags and a
 * mutable attributes map. Equality, hashing and the text form use every field except attributes.
 */
package trace;

import androidx.compose.animation.i_2;

import java.util.HashMap;

import tracing.TracesManagerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CustomTrace {
    public final boolean endedInBg;
    public final long duration;
    public HashMap attributes;
    public final boolean startedInBg;
    public final long startTime;
    public final long startTimeMicros;
    public final long id;
    public final long endTimeMicros;
    public final String name;

    /**
     * n2 is a bitmask of defaulted arguments: 0x1 sets id to -1, 0x2 sets name to empty, 0x10 sets
     * duration to -1, 0x20 and 0x40 set the two background flags to false, and 0x80 sets startTime
     * to 0. Example: n2 = 0x11 gives id -1 and duration -1, with the rest as passed.
     */
    public CustomTrace(final long n, final String name, final long duration, final boolean startedInBg, final boolean endedInBg, final long startTime, final int n2) {
        String name2 = name;
        long n3 = n;
        if ((n2 & 1) != 0) {
            n3 = -1L;
        }
        if ((n2 & 0x2) != 0) {
            name2 = "";
        }
        final boolean b = (n2 & 0x10) != 0;
        // Despite its name, this local becomes the duration field; the endTimeMicros field is not
        // set from any argument.
        long endTimeMicros = duration;
        if (b) {
            endTimeMicros = -1L;
        }
        final boolean b2 = (n2 & 0x20) != 0;
        boolean b3 = startedInBg;
        if (b2) {
            b3 = false;
        }
        final boolean b4 = (n2 & 0x40) != 0;
        boolean b5 = endedInBg;
        if (b4) {
            b5 = false;
        }
        final boolean b6 = (n2 & 0x80) != 0;
        long startTime2 = startTime;
        if (b6) {
            startTime2 = 0L;
        }
        this.id = n3;
        this.name = name2;
        // Both micro fields are always 0 from this constructor, whatever is passed.
        this.startTimeMicros = 0L;
        this.endTimeMicros = 0L;
        this.duration = endTimeMicros;
        this.startedInBg = b3;
        this.endedInBg = b5;
        this.startTime = startTime2;
        // Each trace gets its own empty map. The map is left out of equals and hashCode, so adding
        // attributes does not change equality.
        this.attributes = new HashMap();
        TracesManagerHolder.getTracesManager();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomTrace)) {
            return false;
        }
        final CustomTrace customTrace = (CustomTrace)o;
        // Compares the same eight fields, in the same order, that hashCode combines, so equal
        // traces hash alike.
        return this.id == customTrace.id && Intrinsics.areEqual(this.name, customTrace.name) && this.startTimeMicros == customTrace.startTimeMicros && this.endTimeMicros == customTrace.endTimeMicros && this.duration == customTrace.duration && this.startedInBg == customTrace.startedInBg && this.endedInBg == customTrace.endedInBg && this.startTime == customTrace.startTime;
    }

    @Override
    public final int hashCode() {
        // Combines id, name, both micro fields and duration through i_2.c and i_2.f with 31 as the
        // factor. It then mixes in the two flags as 1 or 0, and finally adds startTime's hash.
        return Long.hashCode(this.startTime) + ((i_2.c(this.duration, i_2.c(this.endTimeMicros, i_2.c(this.startTimeMicros, i_2.f(this.name, Long.hashCode(this.id) * 31, 31), 31), 31), 31) + (this.startedInBg ? 1 : 0)) * 31 + (this.endedInBg ? 1 : 0)) * 31;
    }

    @Override
    public final String toString() {
        // The label reads IBGCustomTrace, and attributes are not printed.
        final StringBuilder sb = new StringBuilder("IBGCustomTrace(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", startTimeMicros=");
        sb.append(this.startTimeMicros);
        sb.append(", endTimeMicros=");
        sb.append(this.endTimeMicros);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", startedInBG=");
        sb.append(this.startedInBg);
        sb.append(", endedInBG=");
        sb.append(this.endedInBg);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Immutable wrapper around a members list, where equality and hashCode delegate to the list
 * itself.
 */
package payload;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadMembers {
    public final List members;

    public PayloadMembers(final List list) {
        // Rejecting null here lets hashCode call members.hashCode() without a check, and the list
        // reference is stored as given rather than copied.
        Intrinsics.checkNotNullParameter(list, "members");
        members = list;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof final PayloadMembers that)) {
            return false;
        }
        return Intrinsics.areEqual(members, that.members);
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }

    @Override
    public String toString() {
        return "PayloadMembers(members=" + members + ')';
    }
}

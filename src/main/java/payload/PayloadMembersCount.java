/*
 * Immutable wrapper around an int member count with value equality. Integer.hashCode returns the
 * int itself, so a count of 5 hashes to 5.
 */
package payload;

public final class PayloadMembersCount {
    public final int membersCount;

    /**
     * Any int is accepted, including zero and negative values.
     */
    public PayloadMembersCount(final int i) {
        membersCount = i;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof final PayloadMembersCount that)) {
            return false;
        }
        return membersCount == that.membersCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(membersCount);
    }

    @Override
    public String toString() {
        return "PayloadMembersCount(membersCount=" + membersCount + ')';
    }
}

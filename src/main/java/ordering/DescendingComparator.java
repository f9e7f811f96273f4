/*
 * Shared comparator that orders Comparable values opposite to their natural order. Calling
 * reversed() returns the shared AscendingComparator instance.
 */
package ordering;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sorts things descending (z to a, inf to 1)
 */
public final class DescendingComparator implements Comparator<Comparable<Object>>
{
    public static final DescendingComparator descending = new DescendingComparator();

    @Override
    public int compare(final Comparable<Object> a, final Comparable<Object> b)
    {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // The arguments are swapped, so compare(1, 2) returns a positive value and 2 sorts before
        // 1.
        return b.compareTo(a);
    }

    @Override
    public Comparator<Comparable<Object>> reversed()
    {
        return AscendingComparator.ascending;
    }
}

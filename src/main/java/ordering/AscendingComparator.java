/*
 * Shared comparator that orders Comparable values by their natural order. Calling reversed()
 * returns the shared DescendingComparator instance instead of a new wrapper.
 */
package ordering;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sorts things ascending (a to z, 1 to <i>inf</i>)
 */
public final class AscendingComparator implements Comparator<Comparable<Object>>
{
    public static final AscendingComparator ascending = new AscendingComparator();

    @Override
    public int compare(final Comparable<Object> a, final Comparable<Object> b)
    {
        // Null arguments fail here before compareTo is reached.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public Comparator<Comparable<Object>> reversed()
    {
        return DescendingComparator.descending;
    }
}

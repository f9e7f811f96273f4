package ordering;

import java.util.Comparator;

/**
 * Sorts things ascending (a to z, 1 to <i>inf</i>)
 */
public final class AscendingComparator implements Comparator<Comparable<Object>>
{
    public static final AscendingComparator ascending = new AscendingComparator();

    @Override
    public int compare(final Comparable<Object> a, final Comparable<Object> b)
    {
        io.sentry.util.a.p(a, "a");
        io.sentry.util.a.p(b, "b");
        // Both arguments must be non-null; natural order is used as is.
        return a.compareTo(b);
    }

    @Override
    public Comparator<Comparable<Object>> reversed()
    {
        // Returns the shared descending singleton, so reversing twice gives back this instance.
        return DescendingComparator.descending;
    }
}

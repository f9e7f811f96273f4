package app.compat2;

import kotlin.comparisons.ComparisonsKt;

/**
 * Null-safe comparison of Comparable values (null first), as the app's sort comparators use it.
 */
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}

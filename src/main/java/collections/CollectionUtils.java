package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Collection builders called from Java (Kotlin's listOf and its kin).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A fixed-size list view of the given elements. */
    public static <T> List<T> listOf(T[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    /** A list of one pair (Kotlin's listOf(pair)). */
    public static <T> List<T> singletonPairList(T pair) {
        return Collections.singletonList(pair);
    }

    /** A list of the given pairs, in order (Kotlin's listOf(first, second, third)). */
    @SafeVarargs
    public static <T> List<T> pairListOf(T... pairs) {
        return Arrays.asList(pairs);
    }

    /** A growable list of the given elements, in order (Kotlin's arrayListOf). */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** Kotlin's index overflow: an index counted past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}

/*
 * Stand-in for kotlin.collections.r_2, an R8-merged name of Kotlin's array extensions (ArraysKt) that no
 * published library has. Only the members the code calls, handing on to the Kotlin standard library.
 */
package kotlin.collections;

import java.util.Comparator;
import java.util.List;

public final class r_2 {
    private r_2() {
    }

    /** Array.take(n): the first n elements. */
    public static <T> List<T> c0(int n, T[] array) {
        return ArraysKt.take(array, n);
    }

    /** Array.toList(). */
    public static <T> List<T> f0(T[] array) {
        return ArraysKt.toList(array);
    }

    /** Array.firstOrNull(). */
    public static <T> T S(T[] array) {
        return ArraysKt.firstOrNull(array);
    }

    /** IntArray.contains(element). */
    public static boolean O(int[] array, int element) {
        return ArraysKt.contains(array, element);
    }

    /** IntArray.toCollection(destination). */
    public static <C extends java.util.Collection<? super Integer>> C e0(int[] array, C destination) {
        return ArraysKt.toCollection(array, destination);
    }

    /** Array.sortedWith(comparator). */
    public static <T> List<T> b0(Comparator<? super T> comparator, T[] array) {
        return ArraysKt.sortedWith(array, comparator);
    }
}

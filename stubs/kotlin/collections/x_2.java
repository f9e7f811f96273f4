/*
 * Stand-in for kotlin.collections.x_2, an R8-merged name of Kotlin's collection extensions
 * (CollectionsKt) that no published library has. Only the members the code calls, handing on to
 * the Kotlin standard library.
 */
package kotlin.collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class x_2 {
    private x_2() {
    }

    /** Iterable.toCollection(ArrayList()): a list of its own the caller keeps. */
    public static <T> ArrayList<T> D0(Iterable<? extends T> items) {
        return CollectionsKt.toCollection(items, new ArrayList<T>());
    }

    /** Iterable.toMutableSet(): its callers add to and remove from the set. */
    public static <T> Set<T> h1(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    /** Iterable.joinToString(separator), with its transform unless left at its default (mask 62; 30 gives it). */
    @SuppressWarnings("unchecked")
    public static <T> String M0(Iterable<? extends T> items, CharSequence separator, Object prefix, Object postfix, Object transform, int mask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...",
                (mask & 32) == 0 ? (kotlin.jvm.functions.Function1<T, CharSequence>) transform : null);
    }

    /** Iterable.sortedWith(comparator). */
    public static <T> List<T> a1(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** List.firstOrNull(). */
    /** Collection.toMutableList(): a new list of the items. */
    public static <T> java.util.ArrayList<T> f1(java.util.Collection<? extends T> items) {
        return new java.util.ArrayList<>(items);
    }

    public static <T> T H0(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** Iterable.toList(). */
    public static <T> List<T> Y0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** List.last(): the newest entry of a selection. */
    public static <T> T N0(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** List.lastOrNull(): a file name's extension after its last dot. */
    public static <T> T O0(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }
}

/*
 * Stand-in for kotlin.collections.t_2, an R8-merged name of Kotlin's collection extensions
 * (CollectionsKt) that no published library has. Only the members the code calls, handing on to
 * the Kotlin standard library.
 */
package kotlin.collections;

public final class t_2 {
    private t_2() {
    }

    /** Iterable.collectionSizeOrDefault(default): the size of a collection, else the default. */
    public static int m0(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}

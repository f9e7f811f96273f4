/*
 * Yields each element of a float array as a boxed Float, with c counting how many have been handed
 * out; a null array is rejected when the iterator is built.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;

public final class e_2 implements Iterator, KMappedMarker {
    public final float[] b;
    public int c;

    public e_2(float[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.b = array;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.c < this.b.length;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return a();
    }

    public final Object a() {
        try {
            float[] values = this.b;
            int i = this.c;
            this.c = i + 1;
            return Float.valueOf(values[i]);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An index past the end is undone, so a failed next leaves the iterator where it was,
            // still exhausted.
            this.c--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public final void c() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal is never supported; c() always throws.
        c();
        throw null;
    }
}

/*
 * Returns the elements of a short array one at a time as boxed Short values, with c as the index
 * of the next read; the iteration cannot remove elements.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class f_2 implements Iterator, KMappedMarker {
    public final short[] b;
    public int c;

    public f_2(short[] values) {
        this.b = values;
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
            short[] values = this.b;
            int i = this.c;
            this.c = i + 1;
            return Short.valueOf(values[i]);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Keeps c equal to the array length after an overrun, so hasNext still reports false
            // and no index is skipped.
            this.c--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public final void c() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Always ends in an UnsupportedOperationException from c().
        c();
        throw null;
    }
}

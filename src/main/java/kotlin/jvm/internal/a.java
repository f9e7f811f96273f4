/*
 * Walks a boolean array in order and boxes each value; c is the next index, and hasNext holds
 * while c is below the length. remove always fails because the iteration is read-only.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class a implements Iterator, KMappedMarker {
    public final boolean[] b;
    public int c;

    public a(boolean[] values) {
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
            boolean[] values = this.b;
            int i = this.c;
            this.c = i + 1;
            return Boolean.valueOf(values[i]);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Steps c back after the overrun so it rests at the length and later hasNext calls
            // stay false.
            this.c--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public final void c() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public final void remove() {
        c();
        // c() always throws, so this line is never reached.
        throw null;
    }
}

/*
 * Stores float pairs, such as 2D points, flat in one growable float array. add appends two floats
 * and get copies the pair at a pair index into a caller's array. ensureCapacity grows the backing
 * array ahead of each add, and equals and hashCode look only at the used prefix.
 */
package ly.img.android.pesdk.utils;

import java.util.Arrays;

public final class FloatArrayList {

    /**
     * Shared empty marker that the no-arg constructor starts with; ensureCapacity recognises it by
     * identity and then allocates at least 1000 slots.
     */
    public static final float[] EMPTY_DATA = new float[0];

    public int size;

    /**
     * Only the first size entries hold data; later slots are spare capacity, which equals and
     * hashCode ignore.
     */
    public transient float[] data;

    public FloatArrayList(float[] floats) {
        this.data = Arrays.copyOf(floats, floats.length);
        // size counts floats, not pairs, so get halves it before comparing a pair index.
        this.size = floats.length;
    }

    /**
     * Only value[0] and value[1] are read, so a shorter array throws; size grows by two on each
     * call.
     */
    public final void add(float[] value) {
        ensureCapacity(this.size + 2);
        float[] current = this.data;
        int position = this.size;
        current[position] = value[0];
        this.size = position + 2;
        current[position + 1] = value[1];
    }

    public final void ensureCapacity(int capacity) {
        if (this.data == EMPTY_DATA) {
            capacity = Math.max(1000, capacity);
        }
        float[] current = this.data;
        // Growth is by half the current length, raised to the requested capacity if that is
        // larger, so 1000 slots needing 1002 become 1500; comparing differences with zero keeps
        // the checks right when the sums overflow int.
        if (capacity - current.length > 0) {
            int oldCapacity = current.length;
            int newCapacity = oldCapacity + (oldCapacity >> 1);
            if (newCapacity - capacity < 0) {
                newCapacity = capacity;
            }
            // Past the cap, a negative request means size + 2 overflowed int, so no array could
            // hold it.
            if (newCapacity - 2147483639 > 0) {
                if (capacity < 0) {
                    throw new OutOfMemoryError();
                }
                newCapacity = capacity > 2147483639 ? Integer.MAX_VALUE : 2147483639;
            }
            this.data = Arrays.copyOf(current, newCapacity);
        }
    }

    /**
     * index counts pairs, not floats: pair 3 reads data[6] and data[7].
     */
    public final void get(int index, float[] store) {
        if (index < (this.size >> 1)) {
            int offset = index << 1;
            float[] current = this.data;
            store[0] = current[offset];
            store[1] = current[offset + 1];
            return;
        }
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FloatArrayList)) {
            return false;
        }
        // Lists with different capacities are still equal when their sizes and used floats match.
        FloatArrayList list = (FloatArrayList) other;
        return this.size == list.size && Arrays.equals(Arrays.copyOf(this.data, this.size), Arrays.copyOf(list.data, list.size));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(Arrays.copyOf(this.data, this.size));
    }

    public FloatArrayList() {
        float[] data = EMPTY_DATA;
        this.data = data;
    }
}

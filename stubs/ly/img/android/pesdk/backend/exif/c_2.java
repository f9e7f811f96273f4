/*
 * Stand-in for the photo editor SDK's attribute source (R8's `backend.exif.c_2`; not served, not in the tree)
 * that the `alrenix` attributes read: the typed entries of a source, each under its tag.
 */
package ly.img.android.pesdk.backend.exif;

import android.util.SparseArray;
import android.util.TypedValue;

public final class c_2 {
    private final SparseArray<TypedValue> entries;

    public c_2(SparseArray<TypedValue> entries) {
        this.entries = entries;
    }

    /** The typed entry under a tag, or null when the source has none. */
    public TypedValue b(int tag) {
        return entries.get(tag);
    }
}

/*
 * Stand-in for the photo editor SDK's size-limited cache (not served, in no file), which BitmapCreator makes with a
 * tenth of the heap as its budget: bitmaps kept by key, the least recently used dropped once their bytes pass it.
 */
package gl;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class SizeLimitedCache extends LruCache<Object, Bitmap> {
    public final Object owner;
    public final int kind;

    public SizeLimitedCache(Object owner, int maxBytes, int kind) {
        super(maxBytes);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected int sizeOf(Object key, Bitmap value) {
        return value.getByteCount();
    }
}

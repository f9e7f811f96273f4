/*
 * Wraps a bitmap in a soft reference and records when it was last read.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

public final class SoftBitmapReference {

    public final SoftReference<Bitmap> reference;

    // Time of the last successful access, -1 once the bitmap was collected.
    public long lastAccessTime;

    public SoftBitmapReference(Bitmap value) {
        this.reference = new SoftReference<>(value);
        this.lastAccessTime = System.currentTimeMillis();
    }

    /**
     * Each call refreshes lastAccessTime while the bitmap is still reachable; once the collector
     * has cleared it, the time becomes -1 and null is returned.
     */
    public final Object get() {
        Bitmap bitmap = this.reference.get();
        this.lastAccessTime = bitmap != null ? System.currentTimeMillis() : -1;
        return bitmap;
    }
}

/*
 * Creates bitmaps through a shared singleton, first passing the requested width, height and config
 * through ImageSize before anything is allocated.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;

import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.ImageSize;

import gl.SizeLimitedCache;

public final class BitmapCreator {

    public static final BitmapCreator INSTANCE = new BitmapCreator();

    static {
        new ReentrantLock();
    }

    public BitmapCreator() {
        new SizeLimitedCache(this, Math.min((int) (Runtime.getRuntime().maxMemory() / 10), 2147483646), 2);
    }

    /**
     * Width, height and config are read back from ImageSize, not taken from the arguments
     * directly; if either resulting side is zero or negative, a 1x1 ALPHA_8 bitmap is returned,
     * because Bitmap.createBitmap would throw for such a size.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        ImageSize safeSize = new ImageSize(width, height, config);
        if (safeSize.getWidth() <= 0 || safeSize.getHeight() <= 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        }
        return Bitmap.createBitmap(safeSize.getWidth(), safeSize.getHeight(), safeSize.getConfig());
    }
}

/*
 * Stand-in for the photo editor SDK's canvas texture (not served, in no file of the tree; the tree also names it by
 * the obfuscated b_2): a texture whose content is drawn on a Canvas over a bitmap of its size. A new size takes a new
 * bitmap; what is drawn between lockCanvas and unlockCanvas is uploaded when the texture is next bound. It holds
 * content once a drawing was unlocked. Robolectric has no GL, so nothing is uploaded there.
 */
package ly.img.android.opengl.textures;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLUtils;

import java.util.concurrent.locks.ReentrantLock;

public class GlCanvasTexture extends GlTexture {
    public int width;
    public int height;
    private Bitmap bitmap;
    private boolean hasContent;
    private boolean uploadPending;
    private final ReentrantLock lock = new ReentrantLock();

    public GlCanvasTexture(int width, int height) {
        changeSize(width, height);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /** A new size clears the content; the same size keeps it. */
    public void changeSize(int width, int height) {
        lock.lock();
        try {
            if (bitmap == null || this.width != width || this.height != height) {
                this.width = width;
                this.height = height;
                bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
                hasContent = false;
            }
        } finally {
            lock.unlock();
        }
    }

    /** Whether a drawing was unlocked since the last new size. */
    public boolean hasContent() {
        return hasContent;
    }

    /** The bitmap drawn last (the caller reads, never recycles it). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** A Canvas over the texture's bitmap, held until unlockCanvas. */
    public Canvas lockCanvas() {
        lock.lock();
        return new Canvas(bitmap);
    }

    public void unlockCanvas() {
        hasContent = true;
        uploadPending = true;
        markUpdated();
        lock.unlock();
    }

    @Override
    public void bindTexture(int uniformLocation, int textureUnit) {
        super.bindTexture(uniformLocation, textureUnit);
        lock.lock();
        try {
            if (uploadPending) {
                uploadPending = false;
                GLUtils.texImage2D(textureTarget, 0, bitmap, 0);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    protected void onRebound() {
        super.onRebound();
        uploadPending = hasContent;
    }
}

/*
 * Loads a sticker image into its renderer's canvas-backed GL texture as a worker task. run() holds
 * the lock, copies the sticker config into d and calls generateTexture(). It then clears the
 * renderer's updateRunning flag, posts its updateTask to the main thread and calls q().
 * generateTexture() stores the source size and aspect on the renderer and sets its maxUpdateKey.
 * It decodes a bitmap sized from the renderer's pendingUpdateKey, hands a small copy to
 * segmentation once, and paints the bitmap into the texture.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.opengl.textures.SurfaceCanvasTexture;
import ly.img.android.pesdk.utils.GroupedTask;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class LoadPictureCacheTask extends GroupedTask {
    /**
     * Used only in the drawBitmap call, where the decoded bitmap is scaled into the texture with
     * filtering.
     */
    public final Paint e;
    /**
     * Held for all of run(), on top of the method being synchronized on this task.
     */
    public final ReentrantLock f;
    /**
     * Sticker config captured at the start of each run; generateTexture() reads only this field,
     * so it must be set first.
     */
    public ImageStickerAsset d;
    public final StickerRenderer g;

    public LoadPictureCacheTask(StickerRenderer layer) {
        super(layer.debugTag);
        this.g = layer;
        Paint p = new Paint();
        p.setAntiAlias(false);
        p.setFilterBitmap(true);
        this.e = p;
        this.f = new ReentrantLock();
    }

    @Override
    public final synchronized void run() {
        ReentrantLock lock = this.f;
        StickerRenderer layer = this.g;

        lock.lock();
        try {
            this.d = layer.stickerSettings.getStickerConfig();
            this.generateTexture();
            // The flag is cleared only after generateTexture() returns normally; if it throws,
            // only the unlock in finally runs.
            layer.updateRunning = false;
            w_2 task = layer.updateTask;
            ThreadUtils.runOnMain(task);
            layer.q();
        } finally {
            lock.unlock();
        }
    }

    public final synchronized void generateTexture() {
        GlTexture current = this.g.getTexture();

        SurfaceCanvasTexture texture;
        if (current instanceof SurfaceCanvasTexture) {
            texture = (SurfaceCanvasTexture) current;
        } else {
            texture = null;
        }

        if (texture == null) {
            return;
        }

        // Pixel budget for the decode, never below 16384 (a 128x128 square).
        long maxPixels = Math.max(this.g.pendingUpdateKey, 16384L);
        ImageStickerAsset asset = this.d;

        if (asset != null) {
            ImageSource imageSource = asset.getStickerSource();
            imageSource.setContext(this.g.getStateHandler().getContext());
            ImageSize size = imageSource.getSize();

            boolean rendered = false;

            int[] sourceSize = new int[2];
            sourceSize[0] = size.getWidth();

            sourceSize[1] = size.getHeight();

            this.g.contentWidth = sourceSize[0];
            this.g.contentHeight = sourceSize[1];

            this.g.stickerSettings.setSerializeAspect((double) this.g.contentWidth / (double) this.g.contentHeight);
            this.g.q();

            // Vector sources get no pixel limit; raster sources are limited to their width times
            // height.
            if (imageSource.isVector()) {
                this.g.maxUpdateKey = Long.MAX_VALUE;
            } else {
                this.g.maxUpdateKey = (long) Math.ceil(((double) (sourceSize[0] * sourceSize[1])));
            }

            // Example: a 2000x1000 source with a budget of 1,000,000 has aspect 2, giving width
            // sqrt(2,000,000) = 1414 and height sqrt(500,000) = 707, each then capped at 2048.
            double aspect = (double) sourceSize[0] / sourceSize[1];
            int targetWidth = Math.min((int) Math.sqrt(maxPixels * aspect), 2048);
            int targetHeight = Math.min((int) Math.sqrt(maxPixels / aspect), 2048);
            Bitmap originalBitmap = imageSource.getBitmap(targetWidth, targetHeight, true);
            // With no bitmap the method returns before the texture is touched, leaving
            // isRenderEnabled as it was.
            if (originalBitmap == null) {
                this.g.getClass();
                return;
            }

            if (this.g.segmentationPending) {

                float imageWidth = size.getWidth();
                float imageHeight = size.getHeight();
                // Divisor that brings the shorter side down to about 256 pixels, floored at 1 so
                // small images are not enlarged. Example: 1024x2048 gives 1024 / 256 = 4 and a
                // 256x512 segmentation bitmap.
                float maxDimension = Math.max(imageWidth / imageHeight < 1f ? imageWidth / 256 : imageHeight / 256, 1f);
                Bitmap segmentationBitmap = imageSource.getBitmap((int) (size.getWidth() / maxDimension), (int) (size.getHeight() / maxDimension), true);

                if (segmentationBitmap != null) {
                    // Cleared only after a successful decode, so a failed decode retries
                    // segmentation on a later run.
                    this.g.segmentationPending = false;
                    this.g.segmentationHelper.processFromBitmap(!this.g.o(),
                            () -> segmentationBitmap);
                }
            }


            texture.setSize(targetWidth, targetHeight);
            Canvas canvas = texture.lockCanvas();

            if (canvas != null) {
                try {
                    // Clear to transparent first so earlier texture contents don't show through
                    // transparent areas of the new bitmap.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    MultiRect targetPosition = MultiRect.obtain(0, 0, targetWidth, targetHeight);
                    canvas.drawBitmap(originalBitmap, (Rect) null, targetPosition, this.e);
                    targetPosition.recycle();
                    originalBitmap.recycle();
                } finally {
                    texture.unlockCanvas();
                }

                rendered = true;
            }

            if (!rendered) {
                this.g.getClass();
            }
            // Rendering is enabled only when a canvas was locked and drawn into.
            this.g.isRenderEnabled = rendered;

        } else {
            this.g.getClass();
        }
    }
}

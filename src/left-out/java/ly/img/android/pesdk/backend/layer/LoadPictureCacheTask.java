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
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.l0;
import ly.img.android.pesdk.utils.o0_2;

/**
 * Background task that loads the sticker bitmap into the layer's canvas texture and then posts the
 * layer's follow-up task to the main thread.
 */
public final class LoadPictureCacheTask extends o0_2 {
    public final Paint e;
    public final ReentrantLock f;
    public ImageStickerAsset d;
    public final StickerGlLayer g;

    public LoadPictureCacheTask(StickerGlLayer layer) {
        super(layer.w);
        this.g = layer;
        Paint p = new Paint();
        p.setAntiAlias(false);
        p.setFilterBitmap(true);
        this.e = p;
        this.f = new ReentrantLock();
    }

    /**
     * The lock and synchronized keep concurrent runs from writing one texture at the same time.
     */
    @Override
    public final synchronized void run() {
        ReentrantLock lock = this.f;
        StickerGlLayer layer = this.g;

        lock.lock();
        try {
            this.d = layer.v.getStickerConfig();
            this.generateTexture();
            layer.M = false;
            l0 mainThread = ThreadUtils.Companion;
            w_2 task = layer.S0;
            mainThread.getClass();
            l0.c(task);
            layer.q();
        } finally {
            lock.unlock();
        }
    }

    public final synchronized void generateTexture() {
        ly.img.android.opengl.textures.k_2 current = this.g.x();

        ly.img.android.opengl.textures.b_2 texture;
        if (current instanceof ly.img.android.opengl.textures.b_2) {
            texture = (ly.img.android.opengl.textures.b_2) current;
        } else {
            texture = null;
        }

        if (texture == null) {
            return;
        }

        // Pixel budget is at least 16384, e.g. 128×128.
        long maxPixels = Math.max(this.g.D, 16384L);
        ImageStickerAsset asset = this.d;

        if (asset != null) {
            ImageSource imageSource = asset.getStickerSource();
            imageSource.setContext(this.g.b.getContext());
            ImageSize size = imageSource.getSize();

            boolean rendered = false;

            int[] sourceSize = new int[2];
            sourceSize[0] = size.width;

            sourceSize[1] = size.height;

            this.g.I = sourceSize[0];
            this.g.L = sourceSize[1];

            this.g.v.setSerializeAspect((double) this.g.I / (double) this.g.L);
            this.g.q();

            if (imageSource.isVector()) {
                // Vector sources can be rendered at any size, so their reported pixel count has no
                // upper limit.
                this.g.E = Long.MAX_VALUE;
            } else {
                this.g.E = (long) Math.ceil(((double) (sourceSize[0] * sourceSize[1])));
            }

            double aspect = (double) sourceSize[0] / sourceSize[1];
            // Size chosen so that width×height is about maxPixels at the source aspect ratio, each
            // side capped at 2048. Example: 1,000,000 pixels at aspect 4 gives 2000×500.
            int targetWidth = Math.min((int) Math.sqrt(maxPixels * aspect), 2048);
            int targetHeight = Math.min((int) Math.sqrt(maxPixels / aspect), 2048);
            Bitmap originalBitmap = imageSource.getBitmap(targetWidth, targetHeight, true);
            if (originalBitmap == null) {
                this.g.getClass();
                return;
            }

            if (this.g.P0) {

                float imageWidth = size.width;
                float imageHeight = size.height;
                // Scale factor that brings the shorter side down to 256, never upscaling. Example:
                // 1024×512 gives factor 2 and 512×256.
                float maxDimension = Math.max(imageWidth / imageHeight < 1f ? imageWidth / 256 : imageHeight / 256, 1f);
                Bitmap segmentationBitmap = imageSource.getBitmap((int) (size.width / maxDimension), (int) (size.height / maxDimension), true);

                if (segmentationBitmap != null) {
                    // Cleared only once a segmentation bitmap exists, so a failed decode is
                    // retried on the next run.
                    this.g.P0 = false;
                    this.g.Q0.a(!this.g.o(),
                            new StickerGlLayer$LoadPictureCacheTask$generateTexture$1$1(segmentationBitmap));
                }
            }


            texture.l(targetWidth, targetHeight);
            Canvas canvas = texture.n();

            if (canvas != null) {
                try {
                    // Clear first because a reused texture can keep pixels from the previous
                    // sticker.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    MultiRect targetPosition = MultiRect.obtain(0, 0, targetWidth, targetHeight);
                    canvas.drawBitmap(originalBitmap, (Rect) null, targetPosition, this.e);
                    targetPosition.recycle();
                    originalBitmap.recycle();
                } finally {
                    texture.o();
                }

                rendered = true;
            }

            if (!rendered) {
                this.g.getClass();
            }
            // V tells w_2 case 0 whether a texture was produced; when it is false, that task posts
            // itself again.
            this.g.V = rendered;

        } else {
            this.g.getClass();
        }
    }
}

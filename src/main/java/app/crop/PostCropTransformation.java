/*
 * Centre-crops a bitmap for Glide so that its width-to-height ratio lands inside a range chosen by
 * the transform option. transform picks an upper and a lower ratio from the option, then keeps the
 * full height when the image is too wide, or the full width when it is too tall, and copies the
 * centred window into a pooled bitmap. The option name builds the cache key, which feeds both the
 * disk cache key and hashCode, while equals compares options directly, so any two instances with
 * the same option are interchangeable to the cache.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.symero.planyourgramScheduler.screens.schedule.create_page.model.DraftMedia$TransformOptions;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import kotlin.NoWhenBranchMatchedException;

public final class PostCropTransformation extends BitmapTransformation {
    public final String cacheKey;
    public final DraftMedia$TransformOptions transformOptions;

    public PostCropTransformation(DraftMedia$TransformOptions transformOptions) {
        super();
        this.transformOptions = transformOptions;
        this.cacheKey = "com.symero.planyourgramScheduler.screens.schedule.create_page.adapter.transform.PostCropTransformation." + transformOptions.name();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        byte[] bytes = this.cacheKey.getBytes(StandardCharsets.UTF_8);
        messageDigest.update(bytes);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        float maxRatio;
        float minRatio;
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        float aspectRatio = ((float) width) / ((float) height);
        // ig_reel_cover gets the same 9:16 bound on both sides, so its output is always 9:16;
        // ig_reel uses the image's own ratio as the upper bound, so it is never cropped for being
        // too wide.
        switch (this.transformOptions) {
            case ig_reel_cover:
                maxRatio = ((float) 9) / ((float) 16);
                break;
            case ig_reel:
                maxRatio = aspectRatio;
                break;
            default:
                maxRatio = ((float) 16) / ((float) 9);
                break;
        }
        // Any option not listed here throws NoWhenBranchMatchedException before any pixels are
        // touched.
        switch (this.transformOptions) {
            case ig_reel_cover:
            case ig_reel:
            case carousel_ig_post:
                minRatio = ((float) 9) / ((float) 16);
                break;
            case single_ig_post:
                minRatio = ((float) 4) / ((float) 5);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Centre-crop so the aspect ratio falls between minRatio and maxRatio.
        int newWidth;
        int newHeight;
        // Example, carousel 1000x500: ratio 2.0 exceeds 16/9, so newWidth is (int)(500*1.777) =
        // 888 and left is 56; single post 800x1200: ratio 0.667 is below 0.8, so newHeight is 1000
        // and top is 100.
        if (aspectRatio > maxRatio) {
            newWidth = (int) (((float) height) * maxRatio);
            newHeight = height;
        } else if (aspectRatio < minRatio) {
            newWidth = width;
            newHeight = (int) (((float) width) / minRatio);
        } else {
            newWidth = width;
            newHeight = height;
        }
        int left = (width - newWidth) / 2;
        int top = (height - newHeight) / 2;
        Bitmap.Config config = toTransform.getConfig();
        Bitmap result = pool.get(newWidth, newHeight, config);
        // Drawing the source at minus left and minus top shifts the crop window to the result's
        // origin; flag 1 is ANTI_ALIAS_FLAG.
        new Canvas(result).drawBitmap(toTransform, -((float) left), -((float) top), new Paint(1));
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PostCropTransformation) && ((PostCropTransformation) other).transformOptions == this.transformOptions;
    }

    @Override
    public final int hashCode() {
        return this.cacheKey.hashCode();
    }
}

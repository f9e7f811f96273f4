/*
 * Stand-in for the photo editor SDK's decoder base (not served, not in the tree): opens a source by its Uri
 * (a file, a content provider's or a resource's) through the SDK context's content resolver; crops a
 * bitmap decoded whole to the region asked; a resource's Uri; the image's size, read once until invalidated,
 * and the sample that brings it to a size asked.
 */
package ly.img.android.pesdk.backend.decoder;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import editor.img.android.SdkContext;
import java.io.FileNotFoundException;
import java.io.InputStream;
import ly.img.android.pesdk.backend.model.ImageSize;

public abstract class Decoder {
    private ImageSize size;

    public abstract ImageSize decodeSize();

    public abstract Drawable getDrawable();

    public synchronized ImageSize getSize() {
        if (size == null) {
            size = decodeSize();
        }
        return size;
    }

    /** The size is read again at the next ask. */
    public synchronized void invalidateSize() {
        size = null;
    }

    public boolean isVector() {
        return false;
    }

    /**
     * The factor the image's size is divided by to reach width x height: to fit inside it (the larger ratio)
     * or to cover it (the smaller); 1 for a size not given.
     */
    public float calculateExactSample(float width, float height, boolean fitInside) {
        ImageSize imageSize = getSize();
        if (width <= 0 || height <= 0 || imageSize.getWidth() <= 0 || imageSize.getHeight() <= 0) {
            return 1f;
        }
        float sampleX = imageSize.getWidth() / width;
        float sampleY = imageSize.getHeight() / height;
        return fitInside ? Math.max(sampleX, sampleY) : Math.min(sampleX, sampleY);
    }

    public float calculateExactSample(int width, int height, boolean fitInside) {
        return calculateExactSample((float) width, (float) height, fitInside);
    }

    public static InputStream getInputStream(Uri uri) throws FileNotFoundException {
        return uri == null ? null : SdkContext.getContext().getContentResolver().openInputStream(uri);
    }

    /** A resource as an android.resource Uri by its package, type and name. */
    public static Uri resourceToUri(android.content.res.Resources resources, int resourceId) {
        return new Uri.Builder().scheme(android.content.ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(resourceId))
                .appendPath(resources.getResourceTypeName(resourceId))
                .appendPath(resources.getResourceEntryName(resourceId)).build();
    }

    /**
     * The region of a bitmap decoded whole at 1/sampleSize, the bitmap itself when no region is asked
     * or the region covers it.
     */
    public static Bitmap fallbackCrop(Bitmap bitmap, ly.img.android.pesdk.backend.model.chunk.MultiRect crop, int sampleSize) {
        if (bitmap == null || crop == null) {
            return bitmap;
        }
        Rect region = new Rect((int) Math.floor(crop.getLeft() / sampleSize), (int) Math.floor(crop.getTop() / sampleSize),
                (int) Math.ceil(crop.getRight() / sampleSize), (int) Math.ceil(crop.getBottom() / sampleSize));
        if (!region.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        if (region.width() == bitmap.getWidth() && region.height() == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, region.left, region.top, region.width(), region.height());
    }
}

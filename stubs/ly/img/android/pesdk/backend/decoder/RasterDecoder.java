/*
 * Stand-in for the photo editor SDK's raster decoder base (not served, not in the tree): a decoder of one
 * image, named by a drawable resource or a Uri (or by its subclass alone, as an audio's cover), that
 * reads its size once (the base's) and hands out its bitmap sampled down by powers of two to about the size asked,
 * scaled to it when asked exactly; the region asked is the whole image when none is given.
 */
package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public abstract class RasterDecoder extends Decoder {
    public enum SourceType { RESOURCE, URI, NONE }

    protected final SourceType sourceType;
    protected final int resourceId;
    protected final Uri uri;
    private final Resources resources;

    protected RasterDecoder() {
        this(SdkContext.getResources(), SourceType.NONE, 0, null);
    }

    protected RasterDecoder(Resources resources, int resourceId) {
        this(resources, SourceType.RESOURCE, resourceId, null);
    }

    protected RasterDecoder(Resources resources, Uri uri) {
        this(resources, SourceType.URI, 0, uri);
    }

    private RasterDecoder(Resources resources, SourceType sourceType, int resourceId, Uri uri) {
        this.resources = resources;
        this.sourceType = sourceType;
        this.resourceId = resourceId;
        this.uri = uri;
    }

    public Resources getResources() {
        return resources;
    }

    /** The image's bytes, a new stream each call. */
    public InputStream getInputStream() throws FileNotFoundException {
        if (sourceType == SourceType.RESOURCE) {
            return resources.openRawResource(resourceId);
        }
        return getInputStream(uri);
    }

    public Bitmap getBitmap(int width, int height, boolean exact, MultiRect region) {
        ImageSize imageSize = getSize();
        MultiRect crop = region != null ? region : MultiRect.obtain(0, 0, imageSize.getWidth(), imageSize.getHeight());
        int sampleSize = 1;
        while (width > 0 && height > 0 && crop.width() / (sampleSize * 2) >= width && crop.height() / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        Bitmap bitmap = decodeAsBitmap(crop, sampleSize);
        if (region == null) {
            crop.recycle();
        }
        if (bitmap != null && exact && width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    public abstract Bitmap decodeAsBitmap(MultiRect crop, int sampleSize);

    public abstract ImageSize decodeSize();

    public abstract Drawable getDrawable();

    public void fixExifRotation() {
    }

    public int getRotation() {
        return 0;
    }
}

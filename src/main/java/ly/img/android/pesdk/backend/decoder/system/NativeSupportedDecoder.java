/*
 * Decodes bitmaps, image sizes and drawables from an Android resource id or a URI using the
 * platform bitmap decoders. decodeAsBitmap tries a lazily built BitmapRegionDecoder for cropped
 * requests. Otherwise it decodes the whole source and crops it with Decoder.fallbackCrop, then
 * rotates by rotationFix. Here rotationFix stays 0, because fixExifRotation does nothing and
 * getRotation returns 0, while subclasses can set it. getDrawable builds a BitmapDrawable under a
 * class-wide lock and caches it only for small images.
 */
package ly.img.android.pesdk.backend.decoder.system;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.decoder.Decoder;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.decoder.RasterDecoder;
import ly.img.android.pesdk.backend.model.ImageSize;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectPool;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;

@Keep
public class NativeSupportedDecoder extends RasterDecoder {

  /**
   * One fair lock shared by all instances, so drawable builds across every decoder run one at a
   * time in arrival order.
   */
  static private final Lock lock = new ReentrantLock(true);
  private static float density = SdkContext.getResources().getDisplayMetrics().density;
  /**
   * Pixel-count limit for caching drawables, ceil(density² × 128 × 128); at density 2 that is 4 ×
   * 16384 = 65536 pixels, a 256×256 image.
   */
  private static int maxCacheSize = (int) Math.ceil(density * density * 128 * 128);
  @Nullable
  private Drawable drawable;
  /**
   * Once region decoding throws a non-IO exception this stays true, and later crops on this
   * instance go straight to full decoding.
   */
  private boolean regionDecodeNotWorking = false;
  @Nullable
  private BitmapRegionDecoder regionDecoder;
  /**
   * Degrees applied to every decoded bitmap; 0 skips the rotation step.
   */
  protected int rotationFix = 0;

  @Keep
  public NativeSupportedDecoder(Resources resources, int drawableId) {
    super(resources, drawableId);
  }

  @Keep
  public NativeSupportedDecoder(Resources resources, Uri imageUri) {
    super(resources, imageUri);
  }

  private void destroyRegionDecoder() {
    if (regionDecoder != null) {
      regionDecoder.recycle();
    }
  }

  /**
   * Synchronized so concurrent callers share one region decoder per instance; if newInstance
   * throws, the field stays null and the next call tries again.
   */
  private synchronized BitmapRegionDecoder getRegionDecoder() throws IOException {
    if (regionDecoder == null) {
      InputStream is = getInputStream();
      try {
        regionDecoder = BitmapRegionDecoder.newInstance(is, false);
      } finally {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return regionDecoder;
  }

  @Override
  public void fixExifRotation() {

  }

  @Override
  public Bitmap decodeAsBitmap(MultiRect crop, int sampleSize) {
    Bitmap bitmap = null;
    // inSampleSize 2 yields half the width and height; inScaled false keeps resource bitmaps from
    // being rescaled for screen density.
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = sampleSize;
    options.inScaled = false;

    if (crop != null && !regionDecodeNotWorking) {
      try {
        // The pooled rect rounds the crop outward to whole pixels and goes back to RectPool after
        // use.
        Rect region = crop.obtainRoundOut();

        BitmapRegionDecoder regionDecoder = getRegionDecoder();
        // Only sizes are compared, not offsets: a 4000-wide crop on a 3000-wide image clears crop
        // and leaves bitmap null, so the full decode below runs uncropped.
        if (region.width() > regionDecoder.getWidth() || region.height() > regionDecoder.getHeight()) {
          // Region is larger than the image, decode the whole image uncropped instead
          crop = null;
        } else {
          bitmap = regionDecoder.decodeRegion(region, options);
        }
        RectPool.recycle(region);
      } catch (IOException e) {
        e.printStackTrace();
        // An IOException falls back to full decoding below.
      } catch (Exception ex) {
        // Any other failure disables region decoding for this instance and falls through to the
        // full decode.
        Log.i("PESDK", "Region decoding not possible", ex);
        regionDecodeNotWorking = true;
      }
    }

    // Reached when there is no crop, when region decoding is disabled or failed, or when an
    // oversized crop was cleared.
    if (bitmap == null) {
      switch (sourceType) {
        case RESOURCE: {
          Bitmap tmpBitmap = BitmapFactory.decodeResource(getResources(), resourceId, options);
          // fallbackCrop gets the same crop and sample size; if it returns a new bitmap, the full
          // decode is recycled to free its memory.
          bitmap = Decoder.fallbackCrop(tmpBitmap, crop, sampleSize);
          if (bitmap != tmpBitmap) {
            tmpBitmap.recycle();
          }
          break;
        }
        case URI: {
          try {
            // A missing file is caught below and leaves bitmap null, so the method returns null.
            InputStream is = getInputStream();
            Bitmap tmpBitmap = BitmapFactory.decodeStream(is, null, options);
            try {
              is.close();
            } catch (IOException e) {
              e.printStackTrace();
            }

            if (tmpBitmap != null) {
              bitmap = Decoder.fallbackCrop(tmpBitmap, crop, sampleSize);
              if (bitmap != tmpBitmap) {
                tmpBitmap.recycle();
              }
            }
          } catch (FileNotFoundException e) {
            e.printStackTrace();
          }
          break;
        }
        // Other source types leave bitmap null and the method returns null.
        default:
      }

    }

    if (bitmap == null) {
      return null;
    } else if (rotationFix != 0) {
      Matrix matrix = TransformMatrix.obtain();
      matrix.setRotate(rotationFix);

      Bitmap tmpBitmap = Bitmap.createBitmap(
              bitmap,
              0, 0,
              bitmap.getWidth(),
              bitmap.getHeight(),
              matrix,
              false
      );
      bitmap.recycle();
      bitmap = tmpBitmap;
    }
    return bitmap;
  }

  @Override
  public int getRotation() {
    return 0;
  }

  /**
   * inJustDecodeBounds reads only the header; the URI branch turns a non-positive width or height
   * into ImageSize.ZERO and uses getRotation, so a subclass's EXIF rotation reaches the size.
   */
  @Override
  public ImageSize decodeSize() {
    switch (sourceType) {
      case URI: {
        InputStream is;
        ImageSize size;
        try {
          is = getInputStream();
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeStream(is, null, options);
          int[] imageSize = new int[]{options.outWidth, options.outHeight};
          if (imageSize[0] > 0 && imageSize[1] > 0) {
            size = new ImageSize(imageSize, getRotation());
          } else {
            size = ImageSize.ZERO;
          }
          try {
            is.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
          return size;
        } catch (FileNotFoundException e) {
          return ImageSize.ZERO;
        }
      }
      // The resource branch skips the positivity check and always passes rotation 0.
      case RESOURCE: {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resourceId, options);
        return new ImageSize(new int[]{options.outWidth, options.outHeight}, 0);
      }
      default:
        // Any source type other than URI or resource throws UnsupportedSourceException.
        throw new ImageSource.UnsupportedSourceException();
    }
  }

  /**
   * Uses the cached drawable when one is set. Otherwise it decodes a bitmap at getSize()
   * dimensions while holding the shared lock.
   */
  @Override
  public Drawable getDrawable() {
    Drawable drawable = this.drawable;
    if (drawable == null) {
      lock.lock();
      try {
        ImageSize size = getSize();
        drawable = new BitmapDrawable(
                getResources(),
                getBitmap(size.getWidth(), size.getHeight(), true, null)
        );

        // At density 2, 200×300 = 60000 ≤ 65536 is cached, while 300×300 = 90000 is rebuilt on
        // every call.
        if (size.getWidth() * size.getHeight() <= maxCacheSize) {
          this.drawable = drawable;
        }
      } finally {
        lock.unlock();
      }
    }
    return drawable;
  }
}

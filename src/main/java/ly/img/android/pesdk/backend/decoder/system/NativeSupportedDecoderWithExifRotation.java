/*
 * Adds EXIF orientation to the native decoder: getRotation reads the orientation tag from the
 * source stream, converts it to degrees and caches it. fixExifRotation copies that value into
 * rotationFix, so later decodeAsBitmap calls rotate by it; decodeSize uses getRotation either way.
 */
package ly.img.android.pesdk.backend.decoder.system;

import android.content.res.Resources;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.annotation.Keep;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ly.img.android.pesdk.utils.MathUtils;

@Keep
public class NativeSupportedDecoderWithExifRotation extends NativeSupportedDecoder {

  /**
   * -1 means not read yet; the first call that returns replaces it with the degrees, or 0 on
   * failure, so the stream is read once.
   */
  private int exifRotation = -1;

  @Keep
  public NativeSupportedDecoderWithExifRotation(Resources resources, int drawableId) {
    super(resources, drawableId);
  }

  @Keep
  public NativeSupportedDecoderWithExifRotation(Resources resources, Uri imageUri) {
    super(resources, imageUri);
  }

  @Override
  public void fixExifRotation() {
    this.rotationFix = getRotation();
  }

  @Override
  public int getRotation() {
    if (exifRotation == -1) {
      try {
        InputStream is = getInputStream();
        int orientation = 0;
        try {
          // A missing tag defaults to 0 before conversion; any exception from reading EXIF keeps
          // orientation 0.
          orientation = MathUtils.exifOrientationToDegree(
                  new ExifInterface(is).getAttributeInt("Orientation", 0)
          );
        } catch (Exception e) {
          // Unreadable EXIF data leaves the rotation at 0
        }
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        exifRotation = orientation;
      } catch (FileNotFoundException e) {
        // A missing file counts as no rotation and is cached like a real value.
        exifRotation = 0;
      }
    }
    return exifRotation;
  }
}

/*
 * Stand-in for the photo editor SDK's colour fill source (not served, not in the tree): an icon made of a
 * background image with a fill image drawn over it in the colour asked.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ColorFillSource {
    private final ImageSource background;
    private final ImageSource fill;

    public ColorFillSource(ImageSource background, ImageSource fill) {
        this.background = background;
        this.fill = fill;
    }

    public Bitmap getColoredBitmap(int color) {
        Bitmap back = background.getBitmap();
        Bitmap front = fill.getBitmap();
        if (back == null) {
            return null;
        }
        Bitmap result = back.copy(Bitmap.Config.ARGB_8888, true);
        if (front != null) {
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            new Canvas(result).drawBitmap(front, null, new android.graphics.Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        }
        return result;
    }
}

/*
 * Stand-in for the photo editor SDK's drawing helpers that R8 merged under this name (not served, not in
 * the tree): tint a paint with a colour (white leaves an image as it is), draw an image source (or the
 * part of it that a source rect names) into a rect in a draw mode (fit: scaled to fit, centred; center: at
 * its own size, centred), set a paint's alpha.
 */
package drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void applyColor(Paint paint, int color) {
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }

    public static void applyAlpha(Paint paint, int alpha) {
        paint.setAlpha(alpha);
    }

    public static void drawImage(Canvas canvas, ImageSource source, MultiRect rect, Paint paint, ImageDrawMode mode) {
        drawImage(canvas, source, rect, paint, mode, null);
    }

    public static void drawImage(Canvas canvas, ImageSource source, MultiRect rect, Paint paint, ImageDrawMode mode, Rect sourceRect) {
        int width = Math.max(1, Math.round(rect.getWidth()));
        int height = Math.max(1, Math.round(rect.getHeight()));
        Bitmap bitmap = mode == ImageDrawMode.CENTER ? source.getBitmap() : source.getBitmap(width, height, false);
        if (bitmap == null) {
            return;
        }
        Rect from = sourceRect != null ? sourceRect : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float scale = mode == ImageDrawMode.CENTER ? 1f : Math.min(rect.getWidth() / from.width(), rect.getHeight() / from.height());
        float drawnWidth = from.width() * scale;
        float drawnHeight = from.height() * scale;
        float left = rect.getLeft() + (rect.getWidth() - drawnWidth) / 2;
        float top = rect.getTop() + (rect.getHeight() - drawnHeight) / 2;
        canvas.drawBitmap(bitmap, from, new RectF(left, top, left + drawnWidth, top + drawnHeight), paint);
    }
}

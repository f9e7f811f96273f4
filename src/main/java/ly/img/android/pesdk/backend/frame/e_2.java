/*
 * Draws a FrameAsset's single frame bitmap over the target area. It translates to the rect and
 * gives up if the rect and the area do not intersect. Otherwise it translates back, so drawing
 * happens in the original coordinates. Each save is matched by a restore on both paths.
 */
package ly.img.android.pesdk.backend.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.FrameAsset;
// held back until ly.img.android.pesdk.utils.j1_2 is in the build: import ly.img.android.pesdk.utils.j1_2;

public final class e_2
{
    public final FrameAsset a_3;

    public e_2(final FrameAsset asset) {
        this.a_3 = asset;
    }

    /**
     * The drawn bitmap falls back to BitmapUtils.NOTHING_BITMAP when the asset is a non-frame or
     * the source returns null.
     */
    public final void a(final Canvas canvas, final Rect rect, final MultiRect multiRect, final Paint paint) {
        canvas.save();
        canvas.translate((float)rect.left, (float)rect.top);
        // The test uses the rect's original coordinates, since RectF math ignores the canvas
        // translation.
        if (!RectF.intersects(new RectF(rect), multiRect)) {
            canvas.restore();
            return;
        }
        canvas.save();
        canvas.translate((float)(-rect.left), (float)(-rect.top));
        final FrameAsset asset = this.a_3;
        final ImageSource frameSource = asset.getFrameSource();
        final ImageSource frameMaskSource = asset.getFrameMaskSource();
        Bitmap bitmap = null;
        if (!asset.isNonFrame()) {
            bitmap = frameSource.getBitmap(rect, multiRect);
            // When a mask is present and both the source and mask bitmaps are available, the frame
            // bitmap is replaced by BitmapUtils.NOTHING_BITMAP.
            if (asset.hasMask() && bitmap != null && frameMaskSource.getBitmap(rect, multiRect) != null) {
                // held back until ly.img.android.pesdk.utils.j1_2 is in the build: final int ignored = j1_2.a;
                bitmap = ly.img.android.pesdk.utils.BitmapUtils.NOTHING_BITMAP;
            }
        }
        canvas.drawBitmap(bitmap == null ? ly.img.android.pesdk.utils.BitmapUtils.NOTHING_BITMAP : bitmap, null, multiRect, paint);
        canvas.restore();
        canvas.restore();
    }
}

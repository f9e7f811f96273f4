/*
 * Draws a bitmap through a shader, cut to a circle. The constructor binds the bitmap to the paint
 * once, and each draw recomputes the shader's matrix from the current bounds, so the image follows
 * size changes. Alpha and colour filter go through the same paint.
 */
package com.symero.planyourgramScheduler.dataHolder;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap drawn as a circle (the account avatars of the plan grid's and stories' headers), scaled to
 * cover the drawable's bounds.
 */
public class RoundImage extends Drawable {
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null || getBounds().isEmpty()) {
            return;
        }
        float width = getBounds().width();
        float height = getBounds().height();
        // Takes the larger ratio so the bitmap covers both sides of the bounds. Bounds 100x100 and
        // a 200x100 bitmap give max(0.5, 1) = 1. The bitmap stays 200 wide from the left edge, and
        // the circle of radius 50 shows its left half.
        float scale = Math.max(width / bitmap.getWidth(), height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(getBounds().left, getBounds().top);
        // getShader is non-null here, because a null bitmap has already returned above.
        paint.getShader().setLocalMatrix(matrix);
        canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), Math.min(width, height) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the framework there is no intrinsic size.
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }
}

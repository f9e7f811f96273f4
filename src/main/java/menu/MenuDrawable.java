/*
 * Draws a back arrow as three round-capped strokes that meet at the tip, with an intrinsic size of
 * 24dp square. The drawing side is taken from the bounds, or from the intrinsic size before bounds
 * are set. Setting rtl flips the arrow horizontally. Alpha and colour filter go straight to the
 * shared paint.
 */
package menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.instabug.library.ui.custom.MaterialMenuDrawable;

/**
 * The survey pager's back icon: an arrow of the given colour and line weight, pointing left (right when
 * {@link #rtl}).
 */
public final class MenuDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    public boolean rtl;

    public MenuDrawable(Context context, int color, MaterialMenuDrawable.Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        // 24dp in pixels, truncated to an int; at density 2 this is 48.
        size = (int) (24 * density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A THIN stroke is 2dp and any other stroke is 3dp, so at density 2 the line is 4 or 6
        // pixels wide.
        paint.setStrokeWidth((stroke == MaterialMenuDrawable.Stroke.THIN ? 2 : 3) * density);
    }

    /** The icon's shape: the arrow is the one there is. */
    public void setIconState(MaterialMenuDrawable.IconState iconState) {
        // The state is not stored, so the arrow stays the same and only a redraw is requested.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The shorter side keeps the arrow square inside non-square bounds.
        float s = getBounds().isEmpty() ? size : Math.min(getBounds().width(), getBounds().height());
        canvas.save();
        if (rtl) {
            // This mirrors about the square's centre, so the tip at 0.2s moves to 0.8s; the
            // restore below undoes it.
            canvas.scale(-1, 1, s / 2, s / 2);
        }
        // With s = 48 the tip is at (9.6, 24), the shaft ends at (38.4, 24), and the two heads end
        // at (24, 9.6) and (24, 38.4).
        canvas.drawLine(s * 0.2f, s / 2, s * 0.8f, s / 2, paint);
        canvas.drawLine(s * 0.2f, s / 2, s / 2, s * 0.2f, paint);
        canvas.drawLine(s * 0.2f, s / 2, s / 2, s * 0.8f, paint);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

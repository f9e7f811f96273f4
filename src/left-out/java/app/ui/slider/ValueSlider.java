/*
 * Abstract vertical slider view. Each size change computes the padded bounds and a 20 dp track
 * centred horizontally, then pre-renders a white bar with a drop shadow into a bitmap that serves
 * as the thumb. drawThumb places that bitmap at the vertical point derived from a value, and draws
 * nothing until the first size change has created the bitmap. Touches are turned into a fraction
 * from 0 to 1 along the track and reported through onValueChanged.
 */
package app.ui.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.input.pointer.l_2;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.utils.l1_2;

public abstract class ValueSlider extends View {

    public final Paint paint = new Paint();

    public final RectF bounds = new RectF();

    public final RectF trackBounds = new RectF();

    public final float density;
    public Bitmap thumb;

    public ValueSlider(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint.setFilterBitmap(true);
        density = getResources().getDisplayMetrics().density;
    }

    public abstract void onValueChanged(float value);

    public final void drawThumb(Canvas canvas, float value) {
        if (thumb != null) {
            // Subtracting half the bitmap height centres the thumb vertically on the point
            // computed for value.
            float thumbY = l_2.a(trackBounds, value, trackBounds.top) - thumb.getHeight() / 2f;
            float thumbX = trackBounds.centerX() - thumb.getWidth() / 2;
            canvas.drawBitmap(thumb, thumbX, thumbY, paint);
        }
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = w - getPaddingRight();
        float bottom = h - getPaddingBottom();
        bounds.set(left, top, right, bottom);

        // At density 2 the track is 40 px wide; inside 100 px bounds it runs from bounds.left + 30
        // to bounds.right - 30 and spans the full height.
        float trackWidth = 20f * density;
        trackBounds.set(
                bounds.left + (bounds.width() - trackWidth) / 2f,
                bounds.top,
                bounds.right - (bounds.width() - trackWidth) / 2f,
                bounds.bottom
        );

        // Pre-render the thumb bar with a drop shadow into its own bitmap.
        final float blur = 3f * density;
        final float yOffset = 2f * density;
        float thumbWidth = bounds.width();

        final float thumbSize = 4f * density;
        float bitmapWidth = blur * 2f + bounds.width();
        // The margins leave room for the blur on every side and for the downward shadow offset. At
        // density 2, blur 6, offset 4 and size 8 give a height of 28, with the bar drawn from 10
        // to 18.
        float bitmapHeight = (blur + yOffset) * 2f + thumbSize;

        Paint thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setShadowLayer(blur, 0, yOffset, 0x7F000000);
        MultiRect thumbBounds = MultiRect.obtain(
                blur,
                (bitmapHeight - thumbSize) / 2f,
                thumbWidth + blur,
                (thumbSize + bitmapHeight) / 2f
        );
        thumb = l1_2.a((int) Math.ceil(bitmapWidth), (int) Math.ceil(bitmapHeight), Bitmap.Config.ARGB_8888);
        thumb.eraseColor(0);
        new Canvas(thumb).drawRect(thumbBounds, thumbPaint);
        // Pairs with obtain above; thumbBounds must not be used after this call.
        thumbBounds.recycle();
    }

    @Override public final boolean onTouchEvent(MotionEvent event) {
        // The top of the track maps to 0 and the bottom to 1. Touches outside the track are
        // clamped, so halfway down gives 0.5 and anything above the track gives 0.
        float val = (event.getY() - trackBounds.top) / trackBounds.height();
        if (val < 0f) {
            val = 0f;
        } else if (val > 1f) {
            val = 1f;
        }
        onValueChanged(val);
        return true;
    }
}

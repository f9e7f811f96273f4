/*
 * Draws a filled rounded rectangle in a fixed colour with bold white initials centred on it. The
 * paints and the text's measured width and height are created lazily on first use and then cached,
 * so the initials, colour and text size stay fixed for the drawable's lifetime. With circular set,
 * the corner radius is half the bounds height, giving a circle for square bounds and a pill shape
 * for wider ones. Centring uses the cached metrics: horizontally from the measured text width,
 * vertically from ascent plus descent so the glyphs sit around the middle rather than on it.
 */
package com.symero.planyourgramScheduler.widgets.workspace;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InitialsDrawable extends Drawable {
    public static final int DEFAULT_STATE = 0;
    public final Lazy backgroundPaint;
    public final int backgroundColor;
    public final boolean circular;
    public final Lazy fontHeight;
    public final Lazy fontWidth;
    public final Lazy textPaint;
    public final float textSize;
    public final Context context;
    public final String initials;


    public InitialsDrawable(Context context, String initials) {

        super();

        this.context = context;
        this.circular = true;
        this.textSize = 16.0f;
        this.initials = initials;
        this.backgroundColor = Color.parseColor("#ABD9DA");
        this.textPaint = LazyKt.lazy(() -> {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // Text size is 16 in scaled pixels, so it follows the user's font scale: a
            // scaledDensity of 2 gives 32 pixels.
            paint.setTextSize(this.textSize * this.context.getResources().getDisplayMetrics().scaledDensity);
            return paint;
        });
        this.backgroundPaint = LazyKt.lazy(() -> {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(this.backgroundColor);
            return paint;
        });
        // Ascent plus descent is negative: the baseline sits below the middle by half the text height.
        this.fontHeight = LazyKt.lazy(() -> (int) (((Paint) this.textPaint.getValue()).ascent() + ((Paint) this.textPaint.getValue()).descent()));
        // Both metrics are truncated to int, so centring can be off by up to one pixel.
        this.fontWidth = LazyKt.lazy(() -> (int) ((Paint) this.textPaint.getValue()).measureText(this.initials));

    }


    @Override
    public final void draw(Canvas canvas) {

        float height = (float) getBounds().height();
        float width = (float) getBounds().width();
        RectF rectF = new RectF();
        // The rectangle starts at 0,0 rather than at the bounds' left and top, so drawing assumes
        // bounds begin at the origin.
        rectF.set(0.0f, 0.0f, width, height);
        float cornerRadius = 0.0f;
        if (this.circular) {
            cornerRadius = height / 2;
        }
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, (Paint) this.backgroundPaint.getValue());
        // Example: width 100 and text width 40 put the text's left edge at 30.
        float textX = (width - ((float) ((Number) this.fontWidth.getValue()).intValue())) / 2.0f;
        // Example: height 100, ascent -30, descent 8 give fontHeight -22, so the baseline is at
        // 61, eleven below the middle.
        float textY = (height - ((float) ((Number) this.fontHeight.getValue()).intValue())) / 2.0f;
        Paint paint = (Paint) this.textPaint.getValue();
        canvas.drawText(this.initials, textX, textY, paint);

    }

    @Override
    public final void setAlpha(int alpha) {


    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {


    }

    @Override
    public final int getOpacity() {
        // The rounded corners leave parts of the bounds unpainted.
        return PixelFormat.TRANSLUCENT;
    }

}

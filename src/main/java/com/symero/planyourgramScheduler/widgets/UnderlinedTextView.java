/*
 * Text view that draws a filled bar under each line of text, running from the start of the line to
 * the end of its last character. Color and bar thickness come from XML attributes, defaulting to
 * colorPrimary and 0. The setters can change them later and then redraw. The thickness also sets
 * how far below each baseline the bar sits.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StyleableAttributes;
import com.symero.planyourgramScheduler.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UnderlinedTextView extends AppCompatTextView {
    public final Paint paint;
    public final Rect bounds;
    public float underlineWidth;

    public UnderlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArrayAsResourceIds = context.obtainStyledAttributes(attrs, StyleableAttributes.trailingPairAttrs, 0, 0);
        int color = typedArrayAsResourceIds.getColor(0, ContextCompat.getColor(context, R.color.colorPrimary));
        // Read in pixels, defaulting to 0; at 0 each bar's top and bottom coincide.
        this.underlineWidth = typedArrayAsResourceIds.getDimension(1, 0.0f);
        typedArrayAsResourceIds.recycle();
        this.bounds = new Rect();
        Paint linePaint = new Paint();
        this.paint = linePaint;
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(color);
        linePaint.setStrokeWidth(this.underlineWidth);
    }

    public final int getUnderLineColor() {
        Paint paint = this.paint;
        Intrinsics.checkNotNull(paint);
        return paint.getColor();
    }

    /**
     * Truncates the stored float to whole pixels.
     */
    public final int getUnderlineWidth() {
        return (int) this.underlineWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int lineCount = getLineCount();
        Layout layout = getLayout();
        for (int line = 0; line < lineCount; line++) {
            // getLineBounds returns the baseline y of the given line.
            int lineBounds = getLineBounds(line, this.bounds);
            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            float primaryHorizontal = layout.getPrimaryHorizontal(lineStart);
            // The first character's width is added past the start of the last character so the bar
            // covers that character too. For example, a first character at x=0 with the next at 10
            // gives a width of 10, so a last character starting at 90 ends the bar at 100.
            float primaryHorizontal2 = layout.getPrimaryHorizontal(lineStart + 1) - primaryHorizontal;
            float primaryHorizontal3 = layout.getPrimaryHorizontal(lineEnd - 1) + primaryHorizontal2;
            float baseline = lineBounds;
            float width = this.underlineWidth;
            // The bar is one thickness tall and starts two thicknesses below the baseline. For
            // example, thickness 2 over baseline 40 spans y 44 to 46.
            float top = (2 * width) + baseline;
            float bottom = (3 * width) + baseline;
            Paint paint = this.paint;
            Intrinsics.checkNotNull(paint);
            canvas.drawRect(primaryHorizontal, top, primaryHorizontal3, bottom, paint);
        }
        // The bars are painted before the text, so the text sits on top of them.
        super.onDraw(canvas);
    }

    /**
     * colorRes is a color resource id resolved against the current context. getUnderLineColor
     * returns the resolved color int, not the id.
     */
    public final void setUnderLineColor(int colorRes) {
        Paint paint = this.paint;
        if (paint != null) {
            paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        }
        invalidate();
    }

    public final void setUnderlineWidth(int width) {
        // The new value goes through AppUtils.dpToPixels, whereas the constructor stores the
        // attribute value as read. onDraw uses the new value once invalidate triggers a redraw.
        this.underlineWidth = AppUtils.INSTANCE.dpToPixels(width);
        invalidate();
        requestLayout();
    }
}

/*
 * Text view drawn on a rounded, filled background with a dashed outline, plus an optional icon at
 * its top-left inside the padding. The constructor builds the fill and dashed-stroke paints, reads
 * colors, icon and paddings from XML attributes, and sets padding so the text starts after the
 * icon. onDraw then paints the fill, the outline and the icon before the text itself. When the
 * color attributes are absent, the colors fall back to the colorAccent and colorAccent_alpha_12
 * resources.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.survey.SurveyUtils;
import androidx.core.content.ContextCompat;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.StyleableAttributes;

public final class TextViewWithDashedBorder extends AppCompatTextView {
    public final Paint backgroundPaint;
    public final RectF backgroundRect;
    public final float borderWidth;
    public final Paint borderPaint;
    public final float cornerRadius;
    public final RectF borderRect;
    public final Drawable drawable;
    public final int verticalPadding;
    public final int horizontalPadding;

    public TextViewWithDashedBorder(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.borderWidth = com.bumptech.glide.c_2.j(1);
        this.cornerRadius = com.bumptech.glide.c_2.j(12);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded corners of both the border
        // and the fill.
        Paint strokePaint = new Paint(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(com.bumptech.glide.c_2.j(1));
        // The dash array alternates on and off lengths: a dash of c_2.j(3), then a gap of
        // c_2.j(5), starting at phase 0.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{com.bumptech.glide.c_2.j(3), com.bumptech.glide.c_2.j(5)}, 0.0f));
        this.borderPaint = strokePaint;

        Paint fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint = fillPaint;

        this.borderRect = new RectF();
        this.backgroundRect = new RectF();

        int[] styleable = StyleableAttributes.frameworkGroupAttrs;
        TypedArray typedArrayAsResourceIds = context.obtainStyledAttributes(attrs, styleable, 0, 0);
        if (Build.VERSION.SDK_INT >= 29) {
            saveAttributeDataForStyleable(context, styleable, attrs, typedArrayAsResourceIds, 0, 0);
        }
        try {
            strokePaint.setColor(typedArrayAsResourceIds.getColor(4, getDefaultBorderColor()));
            fillPaint.setColor(typedArrayAsResourceIds.getColor(3, getDefaultBackgroundColor()));
            // Index 5 may be absent, which leaves drawable null; every later use of it checks for
            // null.
            Drawable drawable = typedArrayAsResourceIds.getDrawable(5);
            this.drawable = drawable;
            this.verticalPadding = typedArrayAsResourceIds.getDimensionPixelSize(2, 0);
            this.horizontalPadding = typedArrayAsResourceIds.getDimensionPixelSize(1, 0);
            int dimensionPixelSize = typedArrayAsResourceIds.getDimensionPixelSize(0, 0);
            // The left padding clears the icon: icon width plus horizontal padding plus the
            // index-0 amount. For example, 24 + 8 + 4 gives 36, and the right side gets the plain
            // horizontal padding of 8. With no icon, intOrZero receives null in place of a width.
            setPadding(SurveyUtils.intOrZero(drawable != null ? Integer.valueOf(drawable.getIntrinsicWidth()) : null) + this.horizontalPadding + dimensionPixelSize, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
        } finally {
            typedArrayAsResourceIds.recycle();
        }
    }

    private final int getDefaultBackgroundColor() {
        return ContextCompat.getColor(getContext(), R.color.colorAccent_alpha_12);
    }

    private final int getDefaultBorderColor() {
        return ContextCompat.getColor(getContext(), R.color.colorAccent);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both rects are fields reused on each draw and reset from the current size every time, so
        // onDraw allocates none.
        this.backgroundRect.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        canvas.drawRoundRect(this.backgroundRect, this.cornerRadius, this.cornerRadius, this.backgroundPaint);

        // A stroke is centered on its path, so insetting by half the border width keeps the whole
        // dashed line inside the view. For example, a width of 2 gives a rect from (1, 1) to
        // (width - 1, height - 1).
        this.borderRect.set(this.borderWidth / 2, this.borderWidth / 2, getWidth() - (this.borderWidth / 2), getHeight() - (this.borderWidth / 2));
        canvas.drawRoundRect(this.borderRect, this.cornerRadius, this.cornerRadius, this.borderPaint);

        Drawable drawable = this.drawable;
        int drawableWidth = SurveyUtils.intOrZero(drawable != null ? Integer.valueOf(drawable.getIntrinsicWidth()) : null);
        int drawableHeight = SurveyUtils.intOrZero(drawable != null ? Integer.valueOf(drawable.getIntrinsicHeight()) : null);
        if (drawable != null) {
            // The icon is placed at its intrinsic size, offset from the top-left corner by the two
            // paddings, in the space the constructor's left padding leaves for it.
            drawable.setBounds(this.horizontalPadding, this.verticalPadding, this.horizontalPadding + drawableWidth, this.verticalPadding + drawableHeight);
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // The text is drawn last, over the fill, border and drawable.
        super.onDraw(canvas);
    }
}

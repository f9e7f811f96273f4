/*
 * Text view with an optional icon drawn at its top-left corner. The constructor reads the icon and
 * paddings from XML attributes and pads the text so it starts after the icon. onDraw then paints
 * the icon at the padding offsets.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.survey.SurveyUtils;

import com.symero.planyourgramScheduler.StyleableAttributes;

public final class TextViewWithTopDrawable extends AppCompatTextView {
    public final Drawable drawable;
    public final int verticalPadding;
    public final int horizontalPadding;

    public TextViewWithTopDrawable(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int[] styleable = StyleableAttributes.frameworkSingleAttrs;
        TypedArray typedArrayAsResourceIds = context.obtainStyledAttributes(attrs, styleable, 0, 0);
        if (Build.VERSION.SDK_INT >= 29) {
            saveAttributeDataForStyleable(context, styleable, attrs, typedArrayAsResourceIds, 0, 0);
        }
        try {
            // In frameworkSingleAttrs, index 3 holds the icon, 2 the vertical padding and 1 the
            // horizontal padding. Index 0 is an extra amount added only to the left padding.
            // Missing sizes read as 0.
            Drawable drawable = typedArrayAsResourceIds.getDrawable(3);
            this.drawable = drawable;
            this.verticalPadding = typedArrayAsResourceIds.getDimensionPixelSize(2, 0);
            this.horizontalPadding = typedArrayAsResourceIds.getDimensionPixelSize(1, 0);
            int dimensionPixelSize = typedArrayAsResourceIds.getDimensionPixelSize(0, 0);
            // Left padding is icon width plus horizontal padding plus the index-0 amount, so the
            // text clears the icon. The right side uses the horizontal padding alone, and top and
            // bottom use the vertical padding.
            setPadding(SurveyUtils.intOrZero(drawable != null ? Integer.valueOf(drawable.getIntrinsicWidth()) : null) + this.horizontalPadding + dimensionPixelSize, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
        } finally {
            typedArrayAsResourceIds.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The text is drawn first here, so the icon is painted over it, the reverse of the order
        // in TextViewWithDashedBorder.
        super.onDraw(canvas);

        Drawable drawable = this.drawable;
        int drawableWidth = SurveyUtils.intOrZero(drawable != null ? Integer.valueOf(drawable.getIntrinsicWidth()) : null);
        int drawableHeight = SurveyUtils.intOrZero(drawable != null ? Integer.valueOf(drawable.getIntrinsicHeight()) : null);
        if (drawable != null) {
            drawable.setBounds(this.horizontalPadding, this.verticalPadding, this.horizontalPadding + drawableWidth, this.verticalPadding + drawableHeight);
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}

/*
 * Frame layout that reads an aspect ratio from its XML attributes at construction and then, in
 * onMeasure, forces one dimension to follow the other. A ratio of zero, the value when nothing
 * usable is given, leaves measuring entirely to FrameLayout. setAspectRatio changes the ratio
 * later and triggers a new layout pass.
 */
package com.symero.planyourgramScheduler.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.symero.planyourgramScheduler.R;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * A frame layout that keeps a fixed width-to-height ratio, given either as a float
 * or as a "width:height" string.
 */
public class FixedAspectRatioFrameLayout extends FrameLayout {
    public float aspectRatio;

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        int[] attrsB = R.styleable.FixedAspectRatioFrameLayout;
        TypedArray a = context.obtainStyledAttributes(attrs, attrsB, 0, 0);
        // saveAttributeDataForStyleable only exists from API 29 (Q), so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveAttributeDataForStyleable(context, attrsB, attrs, a, 0, 0);
        }

        try {
            float aspectRatio = 0.0F;
            // A float at index 0 takes precedence; the string at index 1 is read only when no
            // float is set.
            if (a.hasValue(0)) {
                aspectRatio = a.getFloat(0, 0.0F);
            } else if (a.hasValue(1)) {
                String aspectRatioString = a.getString(1);
                if (aspectRatioString != null && !StringsKt.isBlank(aspectRatioString) && StringsKt.contains(aspectRatioString, ":", false)) {
                    // The limit of 2 keeps everything after the first colon in the height part, so
                    // "4:3:2" gives a height of "3:2" that fails to parse and the ratio stays 0.
                    List<String> ratioParts = StringsKt.split(aspectRatioString, new String[]{":"}, false, 2);
                    if (ratioParts.size() == 2) {
                        String widthStr = ratioParts.get(0);
                        String heightStr = ratioParts.get(1);
                        Float height = null;
                        Float width;
                        // Only strings matching the float pattern are parsed; anything else counts as missing.
                        try {
                            if (StringsKt.toFloatOrNull(widthStr) != null) {
                                width = Float.parseFloat(widthStr);
                            } else {
                                width = null;
                            }
                        } catch (NumberFormatException e) {
                            width = null;
                        }
                        if (width != null) {
                            float widthValue = width;
                            try {
                                if (StringsKt.toFloatOrNull(heightStr) != null) {
                                    height = Float.parseFloat(heightStr);
                                }
                            } catch (NumberFormatException e) {}
                            if (height != null) {
                                // For "16:9" this gives about 1.78.
                                aspectRatio = widthValue / height;
                            }
                        }
                    }
                }
            }

            this.aspectRatio = aspectRatio;
        } finally {
            // The TypedArray is recycled even if parsing throws.
            a.recycle();
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only when at least one dimension is EXACTLY is the other one derived;
        // otherwise measuring is left to the superclass.
        if (this.aspectRatio == 0.0F) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int originalWidth = MeasureSpec.getMode(widthMeasureSpec);
            int originalHeight = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            boolean widthFromHeight;
            if (originalHeight == MeasureSpec.EXACTLY) {
                // With both dimensions EXACTLY and a non-zero width, height follows width; an
                // EXACTLY width of 0 instead has width derived from height.
                widthFromHeight = !(originalWidth == MeasureSpec.EXACTLY && widthSize != 0);
            } else {
                if (originalWidth != MeasureSpec.EXACTLY) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }

                // Only the width is exact here, so the height is derived from it.
                widthFromHeight = false;
            }

            if (widthFromHeight) {
                // With ratio 16:9 and an exact height of 900, width becomes 1600; the cast drops
                // any fraction.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)((float)heightSize * this.aspectRatio), MeasureSpec.EXACTLY);
            } else {
                // With ratio 16:9 and an exact width of 1600, height becomes 900.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)((float)widthSize / this.aspectRatio), MeasureSpec.EXACTLY);
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setAspectRatio(float value) {
        // Setting the same value does nothing; a new value requests layout so onMeasure runs with
        // it.
        if (this.aspectRatio != value) {
            this.aspectRatio = value;
            this.requestLayout();
            this.invalidate();
        }

    }
}

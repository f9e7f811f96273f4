/*
 * Measures text by turning it into an outline with a typeface-bound paint and taking the outline's
 * bounds. The paint and a reusable path are created lazily without synchronization, so one
 * instance should be measured from one thread at a time, and measureText overwrites both on every
 * call.
 */
package ly.img.android.pesdk.backend.text_design.type;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.FontAsset;

/** Wraps a typeface and measures text rendered with it. */
public final class DrawableFont {

    public final Typeface typeface;
    /**
     * Overwritten by each measureText call, so its contents only hold until the next measurement.
     */
    public final Lazy dummyMeasurePath = LazyKt.lazy(LazyThreadSafetyMode.NONE, DrawableFont$dummyMeasurePath$2.INSTANCE);
    public final Lazy paint = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DrawableFont$paint$2(this));

    public DrawableFont(Typeface typeface) {
        this.typeface = typeface;
    }

    // defaults is a bit mask that selects which arguments take their default values
    public static MultiRect measureText(DrawableFont font, String text, float size, Paint.Align alignment, int defaults) {
        // A fresh rect from MultiRect.obtain is used whether or not bit 4 is set, and it is handed
        // to the caller.
        MultiRect destinationRect;
        if ((defaults & 4) != 0) {
            destinationRect = MultiRect.obtain();
        } else {
            destinationRect = MultiRect.obtain();
        }
        // No height factor is passed in, so it is 1 with or without bit 8.
        float heightFactor;
        if ((defaults & 8) != 0) {
            heightFactor = 1.0f;
        } else {
            heightFactor = 1.0f;
        }
        // With bit 0x10 the passed alignment is ignored and LEFT is used.
        if ((defaults & 0x10) != 0) {
            alignment = Paint.Align.LEFT;
        }

        Paint paint = (TextPaint) font.paint.getValue();
        paint.setTextSize(size);
        paint.setTextAlign(alignment);
        // The outline is laid out from origin 0,0, so the bounds are relative to the start point
        // on the baseline; the shared paint keeps this size and alignment afterwards.
        paint.getTextPath(text, 0, text.length(), 0.0f, 0.0f, (Path) font.dummyMeasurePath.getValue());

        ((Path) font.dummyMeasurePath.getValue()).computeBounds(destinationRect, true);
        if (heightFactor != 1.0f) {
            destinationRect.setHeight(destinationRect.getHeight() * heightFactor);
        }
        return destinationRect;
    }

    public DrawableFont(FontAsset font) {
        // Takes the typeface straight from the font asset.
        this(font.getTypeface());
    }
}

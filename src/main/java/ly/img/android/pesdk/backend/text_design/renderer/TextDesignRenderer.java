/*
 * Paints a generated text design layout onto a canvas. The layout field must be set before
 * computeScale or draw run, or both throw. draw calls computeScale to get a width-to-height ratio
 * and draws the optional background in destination pixels. It then scales the canvas and draws
 * each row through its own translate-and-skew matrix, stacking rows downward by line height plus
 * spacing. With alphaMask set, everything is drawn white and then inverted into the given color;
 * the timestamp seeds the background's random generator, so the same timestamp gives the same
 * random sequence.
 */
package ly.img.android.pesdk.backend.text_design.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.model.background.TextDesignBackground;
import ly.img.android.pesdk.backend.text_design.model.row.masked.MaskedRowBase;

import random.ParkMillerRandom;

import sizing.LayoutData;
import sizing.SizeValue;

import rows.RowLayout;

public final class TextDesignRenderer {
    public final StateHandler stateHandler;
    public long timestamp = 0;
    /**
     * Used only for the alpha mask pass, where its xfermode is set to SRC_OUT and left set.
     */
    public final Lazy paint = LazyKt.lazy(() -> new Paint());
    public LayoutData layout = null;

    public TextDesignRenderer(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    /**
     * Sums every row's line height, adds spacing for the gaps between rows (one fewer than the
     * rows), and adds the layout rect's top and bottom scaled by the layout scale. It then divides
     * the layout scale by the height of a SizeValue built from that total; draw treats the result
     * as width over height.
     */
    public final float computeScale() {
        LayoutData textDesignLayoutData = this.layout;
        if (textDesignLayoutData == null) {
            throw new RuntimeException("generate layout first");
        }
        int gapCount = textDesignLayoutData.rows.size() - 1;
        Iterator it = textDesignLayoutData.rows.iterator();
        float textSize = 0.0f;
        while (it.hasNext()) {
            textSize += ((RowLayout) it.next()).getLineHeight(); // line height
        }
        float spacing = gapCount * textDesignLayoutData.spacing;
        float scale = textDesignLayoutData.scale;
        RectF rectF = new RectF(
                textDesignLayoutData.rect.getLeft() * scale,
                textDesignLayoutData.rect.getTop() * scale,
                textDesignLayoutData.rect.getRight() * scale,
                textDesignLayoutData.rect.getBottom() * scale
        );
        return textDesignLayoutData.scale / new SizeValue(
                textDesignLayoutData.scale, rectF.top + rectF.bottom + (spacing * scale + textSize)
        ).height;
    }

    public final void draw(Canvas canvas, float scale, int color, boolean alphaMask) {
        Unit result;

        // Row geometry is scaled up by 1000 below, so scaling the canvas by scale/1000 maps it
        // back to destination pixels: scale 500 gives a factor of 0.5, and a spacing of 0.05
        // becomes 50 units, drawn 25 pixels apart.
        float canvasScale = scale / 1000f;
        float ratio = computeScale();
        LayoutData textDesignLayoutData = this.layout;
        if (textDesignLayoutData == null) {
            result = null;
        } else {
            // The destination width is the rounded scale and the height follows from the ratio:
            // scale 500 and ratio 2 give 500 by 250.
            float destinationWidth = Math.round(scale);
            float destinationHeight = Math.round(destinationWidth / ratio);

            MultiRect rect = MultiRect.obtain();
            rect.setTop(textDesignLayoutData.rect.getTop());
            rect.setLeft(textDesignLayoutData.rect.getLeft());
            rect.setBottom(textDesignLayoutData.rect.getBottom());
            rect.setRight(textDesignLayoutData.rect.getRight());

            MultiRect scaleSize = rect.scaleSize(1000.0f);
            float rowSpacing = textDesignLayoutData.spacing * 1000.0f;
            float top = scaleSize.getTop();

            // The try/finally keeps save and restore balanced and recycles the copied rect even if
            // drawing a row throws.
            canvas.save();
            try {
                TextDesignBackground background = textDesignLayoutData.background;
                if (background != null) {
                    // Drawn before canvas.scale, so the background works in destination pixels
                    // rather than the thousand-unit space; -1 is opaque white as an ARGB int.
                    background.a(canvas, new SizeValue(destinationWidth, destinationHeight), textDesignLayoutData.rect, alphaMask ? -1 : color, new ParkMillerRandom(this.timestamp));
                }
                canvas.scale(canvasScale, canvasScale);

                TransformMatrix matrix = TransformMatrix.obtain();
                for (RowLayout textDesignRow : textDesignLayoutData.rows) { // every row
                    canvas.save();
                    matrix.reset();
                    // The skew is applied after the translation, so each point is shifted
                    // vertically by the skew times its translated x.
                    matrix.postTranslate(scaleSize.getLeft(), top);
                    matrix.postSkew(0.0f, textDesignRow.getSkew());

                    canvas.concat(matrix);

                    // Colors are written into each row's attributes before it draws, so every row
                    // takes the color passed here; under alphaMask they all become white for the
                    // inversion step.
                    textDesignRow.getAttributes().color = alphaMask ? -1 : color;
                    textDesignRow.getAttributes().textColor = alphaMask ? -1 : color;

                    // Masked rows also receive the mask color, and auto coloring is turned off
                    // while building an alpha mask.
                    MaskedRowBase maskedRowBase = textDesignRow instanceof MaskedRowBase ? (MaskedRowBase) textDesignRow : null;
                    if (maskedRowBase != null) {
                        maskedRowBase.maskColor = alphaMask ? -1 : color;
                        maskedRowBase.autoColor = !alphaMask;
                    }
                    // Image mask first, then the shapes or text, then the mask on top; the restore
                    // below drops this row's matrix before the next row.
                    textDesignRow.drawImageMask(canvas);
                    textDesignRow.drawText(canvas);
                    textDesignRow.drawMask(canvas);
                    canvas.restore();

                    // Advances in the thousand-unit space by this row's line height plus the
                    // scaled spacing.
                    top = textDesignRow.getLineHeight() + rowSpacing + top;
                }
                matrix.recycle();
            } finally {
                canvas.restore();
                rect.recycle();
            }
            if (alphaMask) {
                // The rect reaches one pixel past each edge of the destination so the borders are
                // covered too. With SRC_OUT the color lands only where nothing was drawn, and the
                // white content becomes transparent, giving the inverse of the drawing.
                MultiRect maskRect = MultiRect.obtain(-1.0f, -1.0f, destinationWidth + 1.0f, destinationHeight + 1.0f);
                Paint paint = (Paint) this.paint.getValue();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setColor(color);
                canvas.drawRect(maskRect, paint);
                maskRect.recycle();
            }
            result = Unit.INSTANCE;
        }
        if (result == null) {
            throw new RuntimeException("generate layout first");
        }
    }
}

/*
 * Base row for text combined with an image mask: it holds the image source, an optional source
 * area, a mask color and the flags that choose the mode. isMasked picks between cutting the
 * already drawn text out of the image (drawMask, SRC_OUT) and drawing the image plainly
 * (drawImageMask). drawImageMask also sets the text color to black or white when autoColor is on.
 * textFrame moves frames up by the top inset in masked mode, and innerFrame is the frame minus all
 * insets.
 */
package ly.img.android.pesdk.backend.text_design.model.row.masked;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import drawing.ToastUtils;

import sizing.TextElement;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.text_design.type.Words;
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode;

import org.jetbrains.annotations.NotNull;

import rowattributes.RowAttributes;

import rows.DefaultLayoutRow;

public class MaskedRowBase extends DefaultLayoutRow {

    /**
     * Source area of the image passed to every image draw; null draws with no source area.
     */
    public final Rect imageFrame;

    public boolean imageVisible;

    /**
     * When set, drawImageMask overwrites attributes.color in non-masked mode.
     */
    public boolean autoColor;

    /**
     * Applied to the image paint in both draw paths and tested for pure white when choosing the
     * text color.
     */
    public int maskColor = Color.WHITE;
    public final ImageSource imageSource;
    /**
     * Together with imageVisible, this decides isMasked; starting true makes cut-out mode the
     * default.
     */
    public boolean textOverImage;

    public MaskedRowBase(@NotNull Words words,
                         float fontSize,
                         @NotNull RowAttributes attributes,
                         final ImageSource imageSource,
                         @NotNull MultiRect insets,
                         Rect imageFrame) {
        super(words, fontSize, attributes);

        this.imageSource = imageSource;
        this.imageFrame = imageFrame;
        // The given inner rect supplies the insets used by innerFrame, textFrame and subclasses.
        this.insets.set(insets);
        autoColor = true;
        textOverImage = true;
    }

    public final boolean isMasked() {
        return textOverImage || imageVisible;
    }


    @Override
    public MultiRect textFrame(@NotNull final TextElement element) {
        // The parent's frame is wrapped in a newly obtained rect; when masked it moves up by the
        // top inset, so an inset of 10 lifts it by 10.
        MultiRect textFrame = MultiRect.obtain(super.textFrame(element));
        if (isMasked()) {
            textFrame.offset(0, -insets.getTop());
        }
        return textFrame;
    }


    @Override
    public final void drawMask(@NotNull final Canvas canvas) {

        if (isMasked() || imageVisible) {
            ImageSource imageSource = this.imageSource;
            // A missing image source draws no mask at all.
            if (imageSource != null) {
                MultiRect rect = getFrame();
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                ToastUtils.applyColor(paint, maskColor);
                // Only the parts of the image outside the already drawn text stay visible
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                // The image is fitted into the row frame, taking imageFrame as the source area.
                ToastUtils.drawImage(canvas, imageSource, rect, paint, ImageDrawMode.FIT, imageFrame);
            }
        }
    }

    @Override
    public final void drawImageMask(@NotNull final Canvas canvas) {
        if (autoColor && !isMasked()) {
            // Black text on a pure white mask, white text otherwise
            int sumOfColors = Color.red(maskColor) + Color.green(maskColor) + Color.blue(maskColor);
            // Pure white sums to 765 and gives black text; light gray (240, 240, 240) sums to 720
            // and gives white.
            if (sumOfColors == 255 * 3) {
                this.attributes.color = Color.BLACK;
            } else {
                this.attributes.color = Color.WHITE;
            }
        }

        // Runs only when neither flag is set, so this path and drawMask never both draw the image.
        if (!isMasked() && !imageVisible) {
            ImageSource imageSource = this.imageSource;
            if (imageSource != null) {
                MultiRect rect = getFrame();
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                ToastUtils.applyColor(paint, maskColor);
                // Normal compositing here, so the image sits under or over the text as drawn, with
                // no cut-out.
                ToastUtils.drawImage(canvas, imageSource, rect, paint, ImageDrawMode.FIT, imageFrame);
            }
        }
    }

    @Override
    public final MultiRect innerFrame() {
        // Each side moves in by its inset; a 0,0,300,100 frame with insets of 10 becomes
        // 10,10,290,90.
        MultiRect rect = MultiRect.obtain(getFrame());
        float v = rect.getTop();
        MultiRect insets = this.insets;
        rect.setTop(v + insets.getTop());
        float v1 = rect.getLeft();
        rect.setLeft(v1 + insets.getLeft());
        rect.setRight(rect.getRight() - insets.getRight());
        rect.setBottom(rect.getBottom() - insets.getBottom());
        return rect;
    }

}

/*
 * Lays out one block of text so that it fits a row whose image mask is drawn by MaskedRowBase, and
 * draws that text scaled into its computed frame. createElements builds a single TextElement from
 * the first entry of the words, then calls textFrame, which sets up the shared lazy TextLayout
 * (text, a paint at size 1000, wrap width) and works out where the scaled text goes; after that
 * the row height is fixed. drawText calls textFrame again for each element before it reads the
 * layout, so the layout always matches the element being drawn. Bits in the constructor's
 * defaultMask replace individual arguments with fixed defaults.
 */
package ly.img.android.pesdk.backend.text_design.model.row.masked;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectPool;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.text_design.type.DrawableFont;
import ly.img.android.pesdk.backend.text_design.type.Words;

import org.jetbrains.annotations.NotNull;

import collections.CollectionUtils;

import text.layout.TextLayout;

import sizing.SizeValue;
import sizing.TextElement;

import rowattributes.RowAttributes;

/**
 * A {@link MaskedRow} is a row that will draw text inside a mask.
 * In detail: It will cut the text out of the image.
 */
public final class MaskedRow extends MaskedRowBase {
    /**
     * Always 0, so the offsetFactor term in the CENTER case of textFrame adds nothing to the top.
     */
    public final float offsetFactor = 0;

    /**
     * When true, textFrame skips the wrap-width search and adds the insets to the text height, and
     * createElements always recomputes the row height.
     */
    public final boolean stackedLayout;

    /**
     * Multiplies the scale that fits the text to the inner width, so the text covers this fraction
     * of it; the default 0.95 leaves 5% free.
     */
    public final float scaleFactor;

    /**
     * Lower bound applied to the row height at the end of createElements.
     */
    public final float minHeight;

    /**
     * When true, textFrame centers the text vertically and ignores the alignment for placement.
     */
    public final boolean verticalCenter;

    /**
     * @param words              The text as a {@link Words} reference
     * @param fontSize           the font size
     * @param attributes         attributes of this
     * @param imageSource        Image source used as mask
     * @param inner              insets of the text inside the row
     * @param imageFrame         source area of the image
     * @param stackedLayout      is this mask in a stacked layout?
     * @param scaleFactor        downsizing scale factor
     * @param minHeight          minimal mask height
     * @param centerVertical     Center text vertical
     * @param defaultMask        bits selecting the default value instead of the given argument
     */
    public MaskedRow(@NotNull Words words,
                     float fontSize,
                     @NotNull RowAttributes attributes,
                     ImageSource imageSource,
                     @NotNull MultiRect inner,
                     Rect imageFrame,
                     boolean stackedLayout,
                     float scaleFactor,
                     float minHeight,
                     boolean centerVertical,
                     int defaultMask) {
        // Bit 0x20 passes a null image frame instead of the given one; for example, defaultMask
        // 0x220 gives a null image frame and scaleFactor 0.95.
        super(words, fontSize, attributes, imageSource, inner, (defaultMask & 0x20) != 0 ? null : imageFrame);

        // Bits 0x100, 0x200, 0x400 and 0x800 select false, 0.95, 0 and false in place of
        // stackedLayout, scaleFactor, minHeight and centerVertical.
        this.stackedLayout = (defaultMask & 0x100) != 0 ? false : stackedLayout;
        this.scaleFactor = (defaultMask & 0x200) != 0 ? 0.95F : scaleFactor;
        this.minHeight = (defaultMask & 0x400) != 0 ? 0.0F : minHeight;
        this.verticalCenter = (defaultMask & 0x800) != 0 ? false : centerVertical;
    }

    /**
     * Layout for inner text.
     */
    public final Lazy<TextLayout> layout;

    {
        // The layout is built on the first getValue and is then reused by every textFrame and
        // drawText call on this row.
        layout = LazyKt.lazy(TextDesignRowMultiline$textInBoundsDrawer$2.INSTANCE);
    }


    /**
     * Builds the single text element of this row and updates the row height.
     */
    @NotNull
    @Override
    public final ArrayList<TextElement> createElements() {
        // Only the first entry of the words is used, so the row always holds exactly one element.
        String text = words.get(0);
        MultiRect textFrame = this.innerFrame();
        FontAsset font = attributes.font;

        TextElement textElement = new TextElement(text, textFrame, font, false, 24);

        // Besides giving the frame, this call prepares the shared layout, which drawText depends
        // on; the element's bounds take the computed frame.
        MultiRect rect = this.textFrame(textElement);
        MultiRect bounds = textElement.bounds;
        bounds.set(rect);

        float height;
        SizeValue size = this.size;
        // The height is rebuilt from the text when the layout is stacked or no height has been set
        // yet (at most 1); for example, a text height of 40 with top and bottom insets of 8 gives
        // 56.
        if (this.stackedLayout || size.height <= 1f) {
            height = bounds.getHeight();
            float v = this.insets.getTop();
            height = v + height;
            size.height = this.insets.getBottom() + height;
        }

        // The floor applies in both cases, so a height of 56 with minHeight 80 becomes 80.
        float v1 = this.minHeight;
        height = Math.max(size.height, v1);
        size.height = height;

        return CollectionUtils.arrayListOf(textElement);
    }

    /**
     * Draws the text layout of each element scaled into its text frame.
     *
     * @param canvas canvas to draw on
     */
    @Override
    public final void drawText(@NotNull Canvas canvas) {
        // textFrame re-prepares the shared layout with this element's text before the layout is
        // read.
        for (TextElement element : getElements()) {
            MultiRect frame = textFrame(element);
            TextLayout ls = this.layout.getValue();

            // Bounds come out in layout units, which are large because the paint size is 1000.
            MultiRect bounds = MultiRect.obtain();
            ls.fillBounds(bounds);

            // One uniform scale fits both dimensions; a 300x100 frame and 3000x800 layout bounds
            // give min(0.1, 0.125) = 0.1.
            float scaleFactor = Math.min(
                    frame.getWidth() / bounds.getWidth(),
                    frame.getHeight() / bounds.getHeight());

            // The transforms run in order: move to the frame origin, scale down, then shift by the
            // layout's own left/top in layout units; restore undoes them for the next element.
            canvas.save();
            canvas.translate(frame.getLeft(), frame.getTop());
            canvas.scale(scaleFactor, scaleFactor);
            canvas.translate(bounds.getLeft(), bounds.getTop());

            float y = 0;
            float x;
            // The anchor x follows the paint alignment, so canvas.drawText places each line inside
            // the layout width whichever alignment is set.
            switch (ls.paint.getTextAlign()) {
                case LEFT:
                    x = 0;
                    break;
                case CENTER:
                    x = ls.width / 2;
                    break;
                case RIGHT:
                    x = ls.width;
                    break;
                default:
                    throw new RuntimeException("Paint has not Align align");
            }
            // Font metrics are cached on the layout; textFrame clears the cache whenever it
            // installs a new paint.
            Paint.FontMetrics metrics = ls.metrics;
            if (metrics == null) {
                metrics = ls.paint.getFontMetrics();
                ls.metrics = metrics;
            }
            // Lines advance by bottom minus top with no extra spacing.
            float lineHeight = metrics.bottom - metrics.top;
            int lineCount = ls.wrappedLines.length;
            for (int line = 0; line < lineCount; line++) {
                int[] range = ls.wrappedLines[line];
                int start = range[0];
                // -1 marks the end of the used lines
                if (start == -1) {
                    break;
                }
                // A range end is clamped to the text length and used as the exclusive end for
                // drawText.
                int end = Math.min(range[1], ls.text.length());
                // Skip a trailing whitespace or control character
                if (end > 1 && ls.text.charAt(end - 1) <= ' ') {
                    end = end - 1;
                }
                // Only the first line moves the baseline, by minus top, so glyph tops start at y =
                // 0; a top of -900 puts the first baseline at 900.
                if (line == 0) {
                    Paint.FontMetrics firstMetrics = ls.metrics;
                    if (firstMetrics == null) {
                        firstMetrics = ls.paint.getFontMetrics();
                        ls.metrics = firstMetrics;
                    }
                    y -= firstMetrics.top;
                }
                // Empty ranges draw nothing but still advance y, so blank lines keep their space.
                if (end > start) {
                    canvas.drawText(ls.text, start, end, x, y, ls.paint);
                }
                y += lineHeight;
            }

            canvas.restore();
            bounds.recycle();
        }
    }

    /**
     * Calculates the frame the text of an element is drawn into
     * and prepares the text layout for it.
     *
     * @param element the text element
     * @return the text frame
     */
    @NotNull
    @Override
    public final MultiRect textFrame(@NotNull TextElement element) {
        // Create inner frame

        MultiRect frame = MultiRect.obtain(this.getFrame());
        // Only the horizontal insets are applied here; the top is set further down from the
        // alignment or centering.
        frame.setLeft(frame.getLeft() + insets.getLeft());
        frame.setRight(frame.getRight() - insets.getRight());

        // Full inner area used for the target aspect ratio and the width fit; it is recycled once
        // the scale is known.
        MultiRect dynFrame = MultiRect.obtain(this.getFrame());
        dynFrame.setTop(dynFrame.getTop() + insets.getTop());
        dynFrame.setLeft(dynFrame.getLeft() + insets.getLeft());
        dynFrame.setRight(dynFrame.getRight() - insets.getRight());
        dynFrame.setBottom(dynFrame.getBottom() - insets.getBottom());


        TextLayout ls = this.layout.getValue();
        FontAsset font = element.font;
        DrawableFont drawableFont = new DrawableFont(font);
        TextPaint paint = new TextPaint();
        paint.setTypeface(drawableFont.typeface);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextAlign(attributes.alignment);
        // The text is measured and wrapped at size 1000 and scaled down later, so whole-pixel wrap
        // widths still give fine steps.
        paint.setTextSize(1000);
        paint.setColor(attributes.color);

        ls.text = element.text;
        // Clears cached metrics because the paint was just replaced.
        ls.metrics = null;
        ls.paint = paint;
        ls.splitNewlines(true);


        // Binary search the wrap width whose line layout matches the aspect ratio of the frame
        if (dynFrame.getHeight() > 1f && !this.stackedLayout) {
            TextLayout layout = this.layout.getValue();
            float aspect = (float) dynFrame.getAspect();
            // Wrapping is only searched when it is forced or the trimmed text contains a space; a
            // single word keeps its measured width.
            if (layout.forceWrap || layout.text.trim().contains(" ")) {
                String text = layout.text;
                int length = text.length();
                Rect textBounds = RectPool.obtain();
                layout.paint.getTextBounds(text, 0, length, textBounds);
                int right = textBounds.right;
                RectPool.recycle(textBounds);
                // The search range runs from 0 to twice the unwrapped text width; with a width of
                // 2000, high starts at 3998 and the first mid is 1999.
                int best = right - 1;
                int high = best << 1;
                int low = 0;
                while (true) {
                    if (low > high) {
                        right = best;
                        break;
                    }
                    int mid = ((high - low) >> 1) + low;
                    layout.width = mid;
                    layout.wrapLines();
                    float midWidth = mid;
                    float lines = layout.lineCount;
                    Paint.FontMetrics metrics = layout.metrics;
                    if (metrics == null) {
                        metrics = layout.paint.getFontMetrics();
                        layout.metrics = metrics;
                    }
                    // Layout aspect is width over total line height; a wider width gives fewer
                    // lines and a larger aspect, which keeps the search monotonic.
                    float layoutAspect = midWidth / ((metrics.bottom - metrics.top) * lines);
                    // A layout wider than the target narrows the range and records the new upper
                    // end as the best width.
                    if (aspect < layoutAspect) {
                        high = mid - 1;
                        best = high;
                        continue;
                    }
                    // An exact aspect match ends the search at width mid.
                    if (!(aspect > layoutAspect)) {
                        right = mid - 1;
                        break;
                    }
                    low = mid + 1;
                    // Once the lower end reaches the unwrapped width, wider widths cannot reduce
                    // the line count, so the search stops at the full width (right + 1).
                    if (low >= right) {
                        break;
                    }
                }
                layout.width = right + 1;
                layout.wrapLines();
            } else {
                // Unwrapped width; the min keeps it within the int range.
                layout.width = Math.min(layout.measureWidth(), Integer.MAX_VALUE);
            }
        }


        TextLayout ls2 = this.layout.getValue();
        MultiRect bounds = MultiRect.obtain();
        ls2.fillBounds(bounds);

        float v = bounds.getWidth();
        // The scale makes the layout width fill the inner width times scaleFactor; inner width
        // 400, layout width 4000 and factor 0.95 give 0.095.
        float scale = (dynFrame.getWidth() / v) * this.scaleFactor;

        dynFrame.recycle();
        // Holds scaled width, scaled height and the scale itself.
        float[] rects = new float[]{bounds.getWidth() * scale, bounds.getHeight() * scale, scale};
        bounds.recycle();


        float height;

        // Stacked rows count both vertical insets in the height used for placement.
        if (!this.stackedLayout) {
            height = rects[1];
        } else {
            height = rects[1];
            float v1 = this.insets.getTop();
            height = v1 + height;
            height = this.insets.getBottom() + height;
        }

        // Centered: top = top inset + (frame height - text height) / 2.
        if(this.verticalCenter) {
            height = ((getFrame().getHeight() - height) / 2) ;
            frame.setTop(insets.getTop() + height);
        } else {
            Paint.Align alignment = this.attributes.alignment;

            switch (alignment) {
                case LEFT:
                    // LEFT places the text at the bottom, one top inset above the frame's bottom
                    // edge, and keeps the left inset.
                    height = getFrame().getHeight() - height;
                    height -= insets.getTop();
                    frame.setTop(height);
                    break;
                case RIGHT:
                    // RIGHT places the text at the top inset, flush with the right inset.
                    height = insets.getTop();
                    frame.setTop(height);
                    height = frame.getRight() - rects[0];
                    frame.setLeft(height);
                    break;
                case CENTER:
                    // CENTER centers both ways; a frame height of 200 and a text height of 60 give
                    // a top of 70.
                    height = offsetFactor * height + (getFrame().getHeight() - height) / 2;
                    frame.setTop(height);
                    height = frame.getLeft();
                    height += (frame.getWidth() - rects[0]) / 2;
                    frame.setLeft(height);
                    break;
                default:
                    throw new RuntimeException("Unsupported alignment mode");
            }
        }

        // The size becomes the scaled layout size, matching the bounds drawText fits into.
        frame.setWidth(rects[0]);
        frame.setHeight(rects[1]);

        return frame;
    }
}

/*
 * Stand-in for the photo editor SDK's default text design row (not served, not in the tree): a row of
 * words with its attributes, its frame in the design, its size and the insets of its text; its elements
 * are made once, when first asked (or when the row is prepared, which also sizes its frame); an element's
 * text frame is its bounds placed in the row's frame.
 * A plain row has no element, text or mask of its own to draw.
 */
package rows;

import android.graphics.Canvas;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.text_design.type.Words;

import rowattributes.RowAttributes;
import sizing.SizeValue;
import sizing.TextElement;

public class DefaultLayoutRow implements RowLayout {
    public final Words words;
    public final float fontSize;
    public final RowAttributes attributes;
    public final MultiRect insets = MultiRect.obtain();
    public final SizeValue size;
    private final MultiRect frame = MultiRect.obtain();
    private ArrayList<TextElement> elements;
    /** How far the row leans, in parts of its height. */
    public float skew;

    public DefaultLayoutRow(Words words, float fontSize, RowAttributes attributes) {
        this.words = words;
        this.fontSize = fontSize;
        this.attributes = attributes;
        this.size = new SizeValue(0f, 0f);
    }

    @Override
    public RowAttributes getAttributes() {
        return attributes;
    }

    @Override
    public float getLineHeight() {
        return size.height;
    }

    @Override
    public float getSkew() {
        return skew;
    }

    public MultiRect getFrame() {
        return frame;
    }

    public MultiRect getRect() {
        return frame;
    }

    /** The height of the row's line. */
    public float getTextSize() {
        return size.height;
    }

    /** Lays the row out: its elements made, its frame the width it was made with by its line's height. */
    public void prepare() {
        getElements();
        frame.set(0f, 0f, fontSize, size.height);
    }

    public ArrayList<TextElement> createElements() {
        return new ArrayList<>();
    }

    public final ArrayList<TextElement> getElements() {
        if (elements == null) {
            elements = createElements();
        }
        return elements;
    }

    public MultiRect textFrame(TextElement element) {
        MultiRect rect = MultiRect.obtain(element.bounds);
        rect.offset(frame.getLeft(), frame.getTop());
        return rect;
    }

    public MultiRect innerFrame() {
        return MultiRect.obtain(frame);
    }

    public void drawText(Canvas canvas) {
    }

    public void drawMask(Canvas canvas) {
    }

    public void drawImageMask(Canvas canvas) {
    }
}

/*
 * Stand-in for the photo editor SDK's text design row type (not served, not in the tree): what a text
 * design lays out, a row with its frame in the design that draws its text, its layout finished once made;
 * its line's height, lean and colours, and what a row draws under and over its text (nothing for a plain row).
 */
package rows;

import android.graphics.Canvas;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

import rowattributes.RowAttributes;

public interface RowLayout {
    MultiRect getFrame();

    void drawText(Canvas canvas);

    RowAttributes getAttributes();

    default float getLineHeight() {
        return getFrame().getHeight();
    }

    default float getSkew() {
        return 0f;
    }

    default void drawImageMask(Canvas canvas) {
    }

    default void drawMask(Canvas canvas) {
    }

    /** Finishes the row's layout (nothing to do unless the row sizes itself). */
    default void prepare() {
    }
}

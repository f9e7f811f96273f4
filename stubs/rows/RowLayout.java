/*
 * Stand-in for the photo editor SDK's text design row type (not served, not in the tree): what a text
 * design lays out, a row with its frame in the design that draws its text, its layout finished once made.
 */
package rows;

import android.graphics.Canvas;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public interface RowLayout {
    MultiRect getFrame();

    void drawText(Canvas canvas);

    /** Finishes the row's layout (nothing to do unless the row sizes itself). */
    default void prepare() {
    }
}

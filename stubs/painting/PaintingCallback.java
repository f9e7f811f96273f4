/*
 * Stand-in for the photo editor SDK's painting listener (R8 moved it under this name; not served, in no file of the
 * tree): told when a painting's strokes change other than by drawing (cleared, a stroke taken off).
 */
package painting;

import ly.img.android.pesdk.backend.brush.models.Painting;

public interface PaintingCallback {
    void onPaintingChanged(Painting painting);
}

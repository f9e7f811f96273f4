/*
 * Stand-in for the photo editor SDK's paint stroke (not served, not in the tree): the brush a stroke is
 * drawn with, its points (relative to the image) and whether the finger has left it.
 */
package ly.img.android.pesdk.backend.brush.models;

import ly.img.android.pesdk.utils.FloatArrayList;

public final class PaintChunk {
    public final Brush brush;
    public final FloatArrayList points;
    private boolean finished;

    public PaintChunk(Brush brush, FloatArrayList points, boolean finished) {
        this.brush = brush;
        this.points = points;
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    /** The finger has left the stroke: it takes no more points. */
    public void finish() {
        finished = true;
    }
}

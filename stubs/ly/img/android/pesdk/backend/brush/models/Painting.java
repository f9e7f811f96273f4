/*
 * Stand-in for the photo editor SDK's painting (not served, in no file of the tree): the brush tool's strokes, each
 * a paint chunk; a stroke started with a brush takes points (relative to the image) until it is finalized.
 */
package ly.img.android.pesdk.backend.brush.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ly.img.android.pesdk.utils.FloatArrayList;

public final class Painting {
    private final List<PaintChunk> paintChunks = Collections.synchronizedList(new ArrayList<>());
    private PaintChunk current;

    public List<PaintChunk> getPaintChunks() {
        return paintChunks;
    }

    /** Starts a stroke drawn with the brush, over the strokes before it. */
    public PaintChunk startPaintChunk(Brush brush) {
        current = new PaintChunk(brush, new FloatArrayList(), false);
        paintChunks.add(current);
        return current;
    }

    /** A point of the stroke started last; none without one. */
    public void addPoint(float x, float y) {
        if (current != null) {
            current.points.add(new float[]{x, y});
        }
    }

    public void finalizePaintChunk() {
        if (current != null) {
            current.finish();
            current = null;
        }
    }

    /** Takes all strokes off. */
    public void clear() {
        paintChunks.clear();
        current = null;
    }
}

/*
 * Stand-in for the photo editor SDK's painting (not served, in no file of the tree): the brush tool's strokes, each
 * a paint chunk, in a list read under its lock; a stroke started with a brush takes points (relative to the image)
 * until it is finalized, and one left open (an interrupted gesture) can be taken off. A painting may take strokes
 * only while its owner allows (the brush's under its licence); its listeners hear of a clear or a stroke taken off.
 */
package ly.img.android.pesdk.backend.brush.models;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.BooleanSupplier;

import ly.img.android.pesdk.utils.FloatArrayList;
import painting.PaintingCallback;

public final class Painting {
    /** The strokes, the first drawn first; held by its lock while read through or changed. */
    public static final class PaintingChunkList extends ArrayList<PaintChunk> {
        private final ReentrantLock lock = new ReentrantLock();

        public PaintingChunkList lock() {
            lock.lock();
            return this;
        }

        public void unlock() {
            lock.unlock();
        }
    }

    private final PaintingChunkList paintChunks = new PaintingChunkList();
    private final List<PaintingCallback> callbacks = new CopyOnWriteArrayList<>();
    private final BooleanSupplier allowed;
    private PaintChunk current;

    public Painting() {
        this(() -> true);
    }

    public Painting(BooleanSupplier allowed) {
        this.allowed = allowed;
    }

    public PaintingChunkList getPaintChunks() {
        return paintChunks;
    }

    public void addCallback(PaintingCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(PaintingCallback callback) {
        callbacks.remove(callback);
    }

    /** Starts a stroke drawn with the brush, over the strokes before it; none while the owner does not allow it. */
    public PaintChunk startPaintChunk(Brush brush) {
        if (!allowed.getAsBoolean()) {
            return null;
        }
        PaintChunk chunk = new PaintChunk(brush, new FloatArrayList(), false);
        paintChunks.lock();
        try {
            paintChunks.add(chunk);
        } finally {
            paintChunks.unlock();
        }
        current = chunk;
        return chunk;
    }

    /** A point of the stroke started last; none without one. */
    public void addPoint(float x, float y) {
        if (current != null) {
            current.points.add(new float[]{x, y});
        }
    }

    public void addPoint(float[] point) {
        addPoint(point[0], point[1]);
    }

    /** Ends the stroke started last; whether there was one. */
    public boolean finalizePaintChunk() {
        if (current != null) {
            current.finish();
            current = null;
            return true;
        }
        return false;
    }

    /** Takes off the stroke left open; whether there was one. */
    public boolean removeUnfinishedChunk() {
        PaintChunk open = current;
        if (open == null) {
            return false;
        }
        current = null;
        paintChunks.lock();
        try {
            paintChunks.remove(open);
        } finally {
            paintChunks.unlock();
        }
        return true;
    }

    /** Takes all strokes off. */
    public void clear() {
        paintChunks.lock();
        try {
            paintChunks.clear();
        } finally {
            paintChunks.unlock();
        }
        current = null;
        for (PaintingCallback callback : callbacks) {
            callback.onPaintingChanged(this);
        }
    }
}

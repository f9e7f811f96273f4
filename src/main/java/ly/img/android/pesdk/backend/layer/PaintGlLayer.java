/*
 * Renders a brush painting as a GL layer and feeds touch input into it. In edit mode, touches are
 * mapped from screen to image-relative coordinates and added to the Painting's chunks. Each s()
 * call redraws incrementally: finished chunks are merged into frameBufferTexture, while the chunk
 * in progress builds up in chunkBufferTexture and is drawn on top until merged. W is the index of
 * that chunk, V its progress along the path, and X forces a replay from the first chunk. x() sizes
 * both buffers to the bounds from computeBounds(), and n() builds the GL objects and the shared Q0
 * mapping.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.view.MotionEvent;

import app.gl.effects.TintProgram;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.paymentHelper.GlLimits;
import handler.ThreadHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import ly.img.android.opengl.canvas.GlClearScissor;
import ly.img.android.opengl.canvas.GlRect;
import ly.img.android.opengl.canvas.VertexMesh;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.pesdk.backend.brush.drawer.BrushPathDrawer;
import ly.img.android.pesdk.backend.brush.models.PaintChunk;
import ly.img.android.pesdk.backend.brush.models.Painting;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectPool;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.models.Request;
import ly.img.android.pesdk.utils.CropTransform;
import ly.img.android.pesdk.utils.TagHandleSize;
import ly.img.android.pesdk.utils.TouchEvent;
import painting.PaintingCallback;
import ly.img.android.opengl.programs.GlProgramShapeDraw;

public final class PaintGlLayer extends ly.img.android.pesdk.backend.layer.base.e_2 implements PaintingCallback {
    /**
     * Static, so every instance shares it; n() sets it to map buffer coordinates, padded to a
     * width multiple of 8, onto the unit square with y flipped.
     */
    public static final TransformMatrix Q0 = TransformMatrix.obtain();

    public final BrushSettings q;
    /**
     * Layer bounds in pixels from computeBounds(); n() and x() size everything from it.
     */
    public final Rect r = RectPool.obtain(0, 0, 0, 0);
    public BrushPathDrawer paintChunkDrawer;

    public GlFrameBufferTexture chunkBufferTexture;
    public GlFrameBufferTexture frameBufferTexture;

    public TagHandleSize relativeImageContext;
    public TagHandleSize relativeBufferContext;

    public GlRect stageShape;
    public GlRect imageShape;
    public GlClearScissor glDrawScissor;
    public GlClearScissor glDisplayScissor;
    public GlProgramShapeDraw shapeDrawProgram;

    /**
     * Index of the chunk being drawn; chunks below it are already merged into frameBufferTexture.
     */
    public int W;
    /**
     * Progress along the current chunk's path as returned by drawAlongPath; 0 means the chunk
     * buffer is reset before drawing.
     */
    public float V;

    /**
     * When true, the next s() rebuilds frameBufferTexture starting from the first chunk.
     */
    public boolean X;
    /**
     * True from a touch start until ACTION_UP; points are added only while it is set.
     */
    public boolean Z;
    /**
     * Scratch point reused for each touch so no array is allocated per event.
     */
    public final float[] Y = new float[]{ 0, 0 };

    /**
     * Last buffer size seen by x(); -1 makes the first call allocate.
     */
    public int z = -1;
    public int y = -1;

    /**
     * Padding added to the width to reach the next multiple of 8.
     */
    public int k0;

    /**
     * Per-frame draw budget passed to drawAlongPath; a negative value after drawing means the
     * frame ran out.
     */
    public final int[] K0 = new int[]{ 5000 };
    public final Lazy P0 = LazyKt.lazy(() -> getStateHandler().getStateModel(TransformSettings.class));

    public PaintGlLayer(StateHandler stateHandler, BrushSettings brushSettings) {
        super(stateHandler);
        this.q = brushSettings;
        this.X = true;
        v().getPaintChunks().lock();
        this.v().getPaintChunks().size();

        this.v().getPaintChunks().unlock();
    }

    @Override
    public final void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);
        v().addCallback(this);
    }

    @Override
    public final void onDetachedFromUI(StateHandler stateHandler) {
        v().removeCallback(this);
        super.onDetachedFromUI(stateHandler);
    }

    public final Painting v() {
        return q.getPainting();
    }

    @Override
    public final void p(EditorShowState showState) {
        super.p(showState);
    }

    @Override
    public final boolean equals(Object object) {
        // Any two PaintGlLayer instances compare equal, whatever their state.
        return object != null && PaintGlLayer.class.equals(object.getClass());
    }

    @Override
    public final void s(Request operation) {
        Request model = operation;
        int[] drawCounter = K0;
        // Short-circuit: x() runs only when no replay is already pending; if it resizes the
        // buffers it returns true and forces one.
        this.X = X || x();

        glDrawScissor.enable();

        Painting.PaintingChunkList chunks = v().getPaintChunks().lock();
        boolean continuous = false;

        try {
            // Replay: reset progress and restart the frame buffer; W always ends at 0, so every
            // chunk is drawn again.
            if (X) {
                V = 0;
                GlFrameBufferTexture frameBuffer = frameBufferTexture;

                try {
                    frameBuffer.begin(0, true);
                    W = Math.min(W, chunks.size() - 1);
                    while (W > 0) {
                        W--;
                    }
                    W = Math.max(W, 0);
                    X = false;
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                } finally {
                    frameBuffer.endFrameBuffer();
                }
            }

            // The budget is refilled every frame, so the drawing work in one call is bounded.
            drawCounter[0] = 5000;
            while (W < chunks.size()) {
                PaintChunk chunk = chunks.get(W);
                paintChunkDrawer.setChunk2(chunk, relativeBufferContext);

                // Reset the chunk buffer only when a chunk starts (V is 0), so a chunk split
                // across frames keeps what was already drawn.
                GlFrameBufferTexture.bindAndReset$default(chunkBufferTexture, V == 0, 2);
                V = paintChunkDrawer.drawAlongPath(Q0, V, drawCounter);
                continuous = drawCounter[0] < 0;

                // Merge and advance only if the budget held and this is not the last chunk; the
                // last chunk stays in the chunk buffer and is overlaid below, and a chunk cut off
                // by the budget resumes here on the next call.
                if (drawCounter[0] >= 0 && W < chunks.size() - 1) {
                    V = 0;
                    W++;

                    chunkBufferTexture.endFrameBuffer();

                    try {
                        // Merge the finished chunk into the frame buffer.
                        frameBufferTexture.begin(0, false);
                        stageShape.enable(paintChunkDrawer.bindColor(chunkBufferTexture));
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                        stageShape.disable();
                    } catch (Exception throwable) {
                        throwable.printStackTrace();
                    } finally {
                        frameBufferTexture.endFrameBuffer();
                    }
                } else {
                    chunkBufferTexture.endFrameBuffer();
                    break;
                }
            }

            MultiRect bounds = MultiRect.obtain(this.r);
            // Widen by the padding so the shape covers the full 8-aligned buffer width that Q0
            // maps back.
            bounds.setRight(bounds.getRight() + k0);
            imageShape.setShape(bounds, model.getTransformation(), model.getRegion());
            bounds.recycle();

            // Display is clipped to the fit rect for the request's transformation.
            MultiRect drawBounds = ((TransformSettings) P0.getValue()).obtainFitRect(model.getTransformation());
            glDisplayScissor.set(drawBounds, model.getRegion());
            drawBounds.recycle();

            glDisplayScissor.enable();
            ThreadHelper.flush();

            imageShape.enable(shapeDrawProgram);
            shapeDrawProgram.setTexture(frameBufferTexture);
            imageShape.draw();
            imageShape.disable();
            // A chunk still in progress lives only in the chunk buffer, so draw it on top.
            if (V != 0) {
                imageShape.enable(paintChunkDrawer.bindColor(chunkBufferTexture));
                imageShape.draw();
                imageShape.disable();
            }
            glDisplayScissor.disable();

        } finally {
            chunks.unlock();
        }

        // continuous was set when the budget ran out; q() is called only after the chunk list is
        // unlocked.
        if (continuous) {
            q();
        }

        glDisplayScissor.disable();
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final void computeBounds(Rect rect) {
        // Offset and scale that handleTouch uses to turn screen points into image-relative ones.
        relativeImageContext = new TagHandleSize(rect);
        this.r.set(rect);
        q();
    }

    @Override
    public final boolean n() {
        // Empty bounds: no GL setup happens and false is returned.
        if (r.isEmpty()) {
            return false;
        }

        X = true;
        W = 0;

        this.glDrawScissor = new GlClearScissor();
        this.glDisplayScissor = new GlClearScissor();

        shapeDrawProgram = new GlProgramShapeDraw();

        // Round up to a multiple of 8 pixels.
        int alignment = 8;
        int unalignedExtra = r.width() % alignment;
        // k0 is the padding from the rect width up to the next multiple of 8, or 0 if already aligned.
        k0 = (alignment - unalignedExtra) % alignment;
        x();

        // Example: width 1001 gives 1001 % 8 = 1, k0 = 7, aligned width 1008 and shapeWidth 1008 /
        // 1001, about 1.007.
        int alignedWidth = r.width() + ((alignment - r.width() % alignment) % alignment);
        float shapeWidth = (float) alignedWidth / r.width();

        float[] dstCoords = new float[]{ 0, 1, 0, 0, 1, 1, 1, 0 };
        float[] source = GlRect.VIEWPORT_CORNERS;
        GlLimits.scale(dstCoords, 1, 1);
        // Replaces the corners just read: x spans 0..shapeWidth, so the padded width maps to 1 in
        // the destination.
        source = new float[]{ 0, 0, 0, 1, shapeWidth, 0, shapeWidth, 1 };

        // Source (0,0) goes to (0,1) and (0,1) to (0,0), so y is flipped while x is divided by
        // shapeWidth.
        Q0.setPolyToPoly(source, 0, dstCoords, 0, 4);

        paintChunkDrawer = new BrushPathDrawer();
        paintChunkDrawer.mesh = new VertexMesh();
        paintChunkDrawer.colorShader = new TintProgram();

        imageShape = new GlRect();
        stageShape = new GlRect();

        return true;
    }

    @Override
    public final void handleTouch(TouchEvent touchEvent) {
        // Touches are ignored unless the brush settings are in edit mode.
        if (!q.isInEditMode()) {
            return;
        }

        if (touchEvent.isStart) {
            // A new stroke first discards any chunk left unfinished, then starts one with the
            // current brush.
            v().removeUnfinishedChunk();
            v().startPaintChunk(q.getBrush());
            Z = true;
        }

        if (Z) {
            CropTransform transform = touchEvent.getTransform();
            Y[0] = transform.x2;
            Y[1] = transform.y2;
            transform.recycle();
            // To image-relative coordinates: subtract the bounds offset, then divide by the scale.
            Y[0] = (float) ((Y[0] - relativeImageContext.offsetX) / relativeImageContext.scaleX);
            Y[1] = (float) ((Y[1] - relativeImageContext.offsetY) / relativeImageContext.scaleY);
            v().addPoint(Y);

            // ACTION_MASK drops the pointer index bits from the action before it is compared with
            // ACTION_UP.
            if ((touchEvent.event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                if (v().finalizePaintChunk()) {
                    q();
                }
                Z = false;
            }

            q();
        }
    }

    @Override
    public final void onPaintingChanged(Painting painting) {
        int count;
        Painting.PaintingChunkList chunks = painting.getPaintChunks();
        chunks.lock();
        try {
            count = chunks.size();
        } finally {
            chunks.unlock();
        }

        // A count at or below W means chunks below the drawing position were removed, so merged
        // pixels are stale and a full replay is requested; for example W 3 with the count dropping
        // to 3.
        if (count <= W) {
            X = true;
        }

        q();
    }

    public final boolean x() {
        // Size unchanged: keep the buffers and report no resize.
        if (y == r.width() && z == r.height()) {
            return false;
        }

        y = r.width();
        z = r.height();

        float ratio = (float) r.width() / r.height();

        int textureWidth = r.width();
        int textureHeight = r.height();

        // Clamp an oversized side to the GL limit, at most 4096, keeping the aspect. Example:
        // 8000x4000 with a 4096 limit gives width 4096 and height round(4096 / 2) = 2048.
        if (textureWidth > GlLimits.maxTextureSize()) {
            textureWidth = Math.min(GlLimits.maxTextureSize(), 4096);
            textureHeight = FlowUtils.roundToInt(textureWidth / ratio);
        }

        if (textureHeight > GlLimits.maxTextureSize()) {
            textureHeight = Math.min(GlLimits.maxTextureSize(), 4096);
            textureWidth = FlowUtils.roundToInt(textureHeight * ratio);
        }

        MultiRect rectF = MultiRect.obtain(r);
        // Scale the bounds by the texture-to-bounds ratio so relativeBufferContext covers the same
        // area in buffer pixels.
        rectF.scaleSize(textureWidth / (float) r.width());

        Rect bufferPixelRect = rectF.obtainRoundOut();
        rectF.recycle();

        relativeBufferContext = new TagHandleSize(bufferPixelRect);

        // The first call allocates both buffers with linear filtering and edge clamping; later
        // calls only resize them.
        if (frameBufferTexture == null) {
            frameBufferTexture = new GlFrameBufferTexture(textureWidth, textureHeight);
            frameBufferTexture.allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);

            chunkBufferTexture = new GlFrameBufferTexture(textureWidth, textureHeight);
            chunkBufferTexture.allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
        } else {
            frameBufferTexture.setSize(textureWidth, textureHeight);
            chunkBufferTexture.setSize(textureWidth, textureHeight);
        }

        return true;
    }
}

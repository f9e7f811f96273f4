/*
 * Renders one image sticker layer: it keeps a GL texture of the sticker picture sized to how large
 * the sticker appears, and draws it through a shader with an optional background-removal mask, a
 * color matrix, and a line color and range rect for the area outside the fit rect. It also moves,
 * rotates and scales the sticker from touch gestures. Geometry flows from
 * ImageStickerLayerSettings through pooled TransformedVector, MultiRect and TransformMatrix
 * objects, and the caller of each method that hands one out must recycle it. Texture refreshes go
 * through requestUpdate, keyed by the sticker's pixel area, with lastUpdateKey and updateRunning
 * shared by requestUpdate, resetUpdate, n and t. The rect, shader and textures that s draws with
 * are created in n.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES20;

import kotlin.math.MathKt;
import app.gl.effects.StripeMaskShader;
import handles.CornerEdgeHandle;
import handles.EdgeFrameOverlay;
import ly.img.android.opengl.canvas.GlRect;
import kotlin.Unit;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.opengl.textures.GlTextureFactory;
import ly.img.android.opengl.textures.GlTextureMarker;
import ly.img.android.opengl.textures.SurfaceCanvasTexture;
import ly.img.android.opengl.textures.TextureLoadState;
import ly.img.android.pesdk.backend.bgremoval.BackgroundRemovalHelper;
import ly.img.android.pesdk.backend.bgremoval.StickerBackgroundRemovalSupport;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.PooledChunk;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.layer.LayerSnapGuides;
import ly.img.android.pesdk.backend.model.state.manager.EventNameListener;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel;
import ly.img.android.pesdk.backend.operator.rox.models.Request;
import ly.img.android.pesdk.utils.BitmapUtils;
import ly.img.android.pesdk.utils.CropTransform;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.TouchEvent;
import ly.img.android.pesdk.utils.TransformedVector;

/**
 * Receives settings events by name through onEvent while attached to the UI; onAttachedToUI
 * registers the callback and onDetachedFromUI removes it.
 */
public final class StickerRenderer extends AbstractSpriteLayer implements EventNameListener {
    /**
     * Opaque near-black RGBA with channels in 0..1, uploaded as u_outsideLineColor on every draw
     * in s.
     */
    public static final float[] OUTSIDE_LINE_COLOR = new float[]{0.09411765f, 0.09411765f, 0.09411765f, 1.0f};
    /**
     * Rotation values 45 degrees apart, from 0 through 360, handed to the snap guides.
     */
    public static final float[] ROTATION_STEPS = new float[]{0.0f, 45.0f, 90.0f, 135.0f, 180.0f, 225.0f, 270.0f, 315.0f, 360.0f};
    public StripeMaskShader glProgramSticker;
    /**
     * Set only by computeBounds; its width and height feed every TransformedVector built here, and
     * an empty rect makes getSizeKey return 0, which requestUpdate rejects.
     */
    public final Rect viewRect = new Rect();
    /**
     * True when the current gesture began on a corner handle of the frame; each following move
     * then pins the previous touch point back at the sticker center.
     */
    public boolean isDragged;
    /**
     * Sticker center in destination coordinates, captured at touch down when a corner handle is
     * hit, and used as that pin point.
     */
    public float lastX;
    public float lastY;
    /**
     * Runs the picture load either inline or enqueued, as requestUpdate chooses.
     */
    public final LoadPictureCacheTask updateRunnable;
    /**
     * Mirrors the sticker config's temporary flag; refreshed in n and on CONFIG events.
     */
    public boolean isTemporary;
    /**
     * Content size that gives the sticker rects their aspect; getStickerRect raises values below 1
     * to 1, while getTransformedRect uses them as they are.
     */
    public int contentWidth;
    public int contentHeight;
    /**
     * Turns on the small-change skip in requestUpdate and drawing in s; n, t and s clear it.
     */
    public boolean isRenderEnabled = false;
    /**
     * Set by requestUpdate; while true, further asynchronous requests are refused and resetUpdate
     * only sets pendingRedraw.
     */
    public boolean updateRunning = false;
    /**
     * Size key of the last started update, or -1 when there is none, which lets the next request
     * through regardless of size.
     */
    public long lastUpdateKey = -1;
    /**
     * Size key of the latest started update, clamped the same way as lastUpdateKey.
     */
    public long pendingUpdateKey = -1;
    /**
     * Upper bound for clamped size keys; starts unbounded.
     */
    public long maxUpdateKey = Long.MAX_VALUE;
    /**
     * Set when a reset arrives while an update runs; volatile, so a write is visible across
     * threads.
     */
    public volatile boolean pendingRedraw = false;
    /**
     * Unique per instance through the identity hash code.
     */
    public final String debugTag;
    public final ImageStickerLayerSettings stickerSettings;
    /**
     * Snap guides for position and rotation, used in handleTouch and drawn in draw.
     */
    public final LayerSnapGuides touchHandler;
    public GlRect glLayerRect;
    public GlTexture glTexture;
    public GlImageTexture maskTexture;
    /**
     * Its callback uploads a found mask, records YES or NO support in the settings, and then calls
     * q.
     */
    public final BackgroundRemovalHelper segmentationHelper;
    /**
     * Frame with four corner handles, hit-tested on touch down and drawn in edit mode;
     * updateStickerState refreshes it before each use.
     */
    public final EdgeFrameOverlay stickerState;
    /**
     * Sticker transform captured at touch down; every later move starts again from it.
     */
    public final TransformedVector baseTransform;
    /**
     * Rebuilt on every move from baseTransform plus the gesture, then written back to the
     * settings.
     */
    public final TransformedVector renderTransform;
    public final w_2 updateTask;
    public final w_2 finishTask;
    /** The sticker's picture is yet to be handed to the background removal. */
    public boolean segmentationPending = true;

    /**
     * Wires the background-removal callback and the snap guides, then invalidates the sticker
     * source; GL objects are created later, in n.
     */
    public StickerRenderer(StateHandler stateHandler, ImageStickerLayerSettings imageStickerLayerSettings) {
        super(stateHandler, imageStickerLayerSettings);
        this.stickerSettings = imageStickerLayerSettings;
        this.debugTag = "StickerRenderer" + System.identityHashCode(this);
        this.baseTransform = new TransformedVector();
        this.renderTransform = new TransformedVector();
        this.updateRunnable = new LoadPictureCacheTask(this);
        this.touchHandler = new LayerSnapGuides(10.0f, 0.05f, 0.05f, 0.05f, 0.05f, true, true, ROTATION_STEPS, stateHandler);
        BackgroundRemovalHelper backgroundRemovalHelper = new BackgroundRemovalHelper();
        // found arrives boxed, so it is cast; on false the mask texture keeps its current bitmap
        // and only the state becomes NO.
        backgroundRemovalHelper.setSegmentationCallback((mask, found) -> {
            if ((Boolean) found) {
                this.maskTexture.setBitmap((Bitmap) mask);
            }
            this.stickerSettings.setBackgroundRemovalState((Boolean) found ? StickerBackgroundRemovalSupport.YES : StickerBackgroundRemovalSupport.NO);
            q();
            return Unit.INSTANCE;
        });
        this.segmentationHelper = backgroundRemovalHelper;
        this.updateTask = new w_2(this, 1);
        this.finishTask = new w_2(this, 0);
        this.stickerState = new EdgeFrameOverlay();
        setVisible(true);
        Paint paint = new Paint();
        paint.setAlpha(255);
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        new w_2(this, 2).execute();
        this.stickerSettings.getStickerConfig().getStickerSource().invalidate();
        q();
    }

    /**
     * Starts a texture refresh for a sticker drawn at sizeKey pixels of area and reports whether
     * one started. It refuses a key of 0, a missing texture, or an asynchronous call while another
     * update runs; a synchronous call is let through even then.
     */
    public final boolean requestUpdate(long sizeKey, boolean synchronous) {
        if (sizeKey == 0 || this.glTexture == null || (this.updateRunning && !synchronous)) {
            return false;
        }
        // Keys below 16384 are raised to it and keys above maxUpdateKey are lowered to it.
        long clamp = MathUtils.clamp(sizeKey, 16384L, this.maxUpdateKey);
        GlTexture texture2 = getTexture();
        // Worked example: a 100x50 texture gives 102*52 - 5000 = 304, so the threshold is the
        // 16384 floor; an 8000x8000 texture gives 8002*8002 - 64000000 = 32004.
        long h10 = texture2.getHeight() + 2L;
        long w10 = (texture2.getWidth() + 2L) * h10;
        // Skip updates whose size differs less than a one pixel border around the current texture.
        long max = Math.max(w10 - texture2.getWidth() * texture2.getHeight(), 16384L);
        // The skip applies only while rendering is enabled and a previous key exists; otherwise
        // any accepted key restarts the load.
        if (this.isRenderEnabled) {
            long lastKey = this.lastUpdateKey;
            if (lastKey >= 0 && Math.abs(clamp - lastKey) < max) {
                return false;
            }
        }
        // Flags are set before the loader starts, so any asynchronous request made meanwhile
        // returns false.
        this.updateRunning = true;
        this.pendingUpdateKey = clamp;
        this.lastUpdateKey = clamp;
        LoadPictureCacheTask loader = this.updateRunnable;
        // A synchronous update runs on the calling thread before this returns; otherwise the
        // loader is queued.
        if (synchronous) {
            loader.run();
        } else {
            loader.enqueue();
        }
        return true;
    }

    /**
     * Forces a fresh texture load at the current size. While an update runs it only sets
     * pendingRedraw and returns; otherwise clearing lastUpdateKey turns off the small-change skip,
     * so the request goes through unless the key is 0 or there is no texture.
     */
    public final void resetUpdate() {
        if (this.updateRunning) {
            this.pendingRedraw = true;
            return;
        }
        this.lastUpdateKey = -1;
        this.updateRunning = false;
        requestUpdate(getSizeKey(), false);
    }

    /**
     * Returns a pooled rect the caller must recycle. The rect has the content's aspect, is sized
     * by the destination radius and centered on the origin, then is moved to the sticker's
     * destination position, mirrored about it when flipped and, if asked, rotated about it.
     */
    public final MultiRect getTransformedRect(boolean withRotation) {
        TransformedVector createTransform = createTransform(this.h);
        MultiRect generateCenteredRect = MultiRect.generateCenteredRect((double) this.contentWidth, (double) this.contentHeight, createTransform.getDestinationRadius(), createTransform.getDestinationRadius());
        // Recentering on the origin makes the later translate put the rect's center exactly on the
        // destination point.
        generateCenteredRect.offset(-generateCenteredRect.centerX(), -generateCenteredRect.centerY());
        TransformMatrix obtain = TransformMatrix.obtain();
        obtain.postTranslate(createTransform.getDestinationX(), createTransform.getDestinationY());
        if (this.stickerSettings.isHorizontalFlipped()) {
            obtain.postScale(-1.0f, 1.0f, createTransform.getDestinationX(), createTransform.getDestinationY());
        }
        if (withRotation) {
            obtain.postRotate(createTransform.getDestinationRotation(), createTransform.getDestinationX(), createTransform.getDestinationY());
        }
        obtain.mapRect(generateCenteredRect);
        obtain.recycle();
        createTransform.recycle();
        return generateCenteredRect;
    }

    /**
     * Returns a pooled rect centered on the origin, sized by the source radius of the given
     * transform; the caller recycles it. Content sizes of 0 are raised to 1 so the aspect stays
     * defined.
     */
    public final MultiRect getStickerRect(TransformMatrix transformMatrix) {
        TransformedVector createTransform = createTransform(transformMatrix);
        MultiRect generateCenteredRect = MultiRect.generateCenteredRect(Math.max((double) this.contentWidth, 1.0d), Math.max((double) this.contentHeight, 1.0d), createTransform.getSourceRadius(), createTransform.getSourceRadius());
        generateCenteredRect.offset(-generateCenteredRect.centerX(), -generateCenteredRect.centerY());
        createTransform.recycle();
        return generateCenteredRect;
    }

    /**
     * Rounded sticker area in pixels that drives texture updates; a 200.4 by 100 rect gives 20040.
     * Returns 0 while viewRect is empty, and requestUpdate rejects that value.
     */
    public final long getSizeKey() {
        long sizeKey = 0;
        if (this.viewRect.width() > 0 && this.viewRect.height() > 0) {
            MultiRect stickerRect = getStickerRect(this.h);
            float width = stickerRect.width();
            sizeKey = MathKt.roundToLong(stickerRect.height() * width);
            stickerRect.recycle();
        }
        return sizeKey;
    }

    /**
     * Places a sticker with no stored position at the fit rect's center, with rotation 0 and a
     * radius of three quarters of the fit rect's shorter side (a 1000x600 fit rect gives 450). It
     * mirrors the sticker when the image is flipped. Nothing happens until the view has a width
     * and rendering is enabled.
     */
    public final void initPosition() {
        if (this.viewRect.width() != 0 && this.isRenderEnabled) {
            if (!this.stickerSettings.hasInitialPosition()) {
                TransformedVector createTransform = createTransform(this.h);
                EditorShowState editorShowState = getEditorShowState();
                MultiRect fitRect = editorShowState.computeFitRect(MultiRect.obtain(), this.h);
                createTransform.setBounds(fitRect.centerX(), fitRect.centerY(), Math.min(fitRect.width(), fitRect.height()) * 0.75f, 0.0f);
                fitRect.recycle();
                this.stickerSettings.setPosition(createTransform.getNormalizedSourceX(), createTransform.getNormalizedSourceY(), createTransform.getSourceRotation(), createTransform.getSourceRatio());
                createTransform.recycle();
                if (getStateHandler().getStateModel(TransformSettings.class).isHorizontalFlipped()) {
                    this.stickerSettings.flipHorizontal();
                }
            }
            q();
        }
    }

    /**
     * Pooled transform that links the source and destination space of the given matrix and view
     * size, positioned from the settings; the caller recycles it. getStickerMatrix passes null
     * here.
     */
    public final TransformedVector createTransform(TransformMatrix transformMatrix) {
        TransformedVector obtain = TransformedVector.POOL.obtain();
        obtain.setTransformationInt(transformMatrix, this.viewRect.width(), this.viewRect.height());
        obtain.setPositionWithRadius(this.stickerSettings.getSpriteX(), this.stickerSettings.getSpriteY(), this.stickerSettings.getRotation(), this.stickerSettings.getStickerSize());
        return obtain;
    }

    /**
     * Copies the sticker's current source position, rotation and size into the edge frame so its
     * handles line up with the sticker; handleTouch and draw call it before using the frame.
     */
    public final void updateStickerState() {
        TransformedVector obtain = TransformedVector.POOL.obtain();
        obtain.setTransformationInt(this.h, this.viewRect.width(), this.viewRect.height());
        obtain.setPositionWithRadius(this.stickerSettings.getSpriteX(), this.stickerSettings.getSpriteY(), this.stickerSettings.getStickerRotation(), this.stickerSettings.getStickerSize());
        EdgeFrameOverlay edgeFrameOverlay = this.stickerState;
        edgeFrameOverlay.getTransformMatrix().set(this.h);
        float sourceX = obtain.getSourceX();
        float sourceY = obtain.getSourceY();
        edgeFrameOverlay.setPositionX(sourceX);
        edgeFrameOverlay.setPositionY(sourceY);
        edgeFrameOverlay.rotation = obtain.getSourceRotation();
        MultiRect stickerRect = getStickerRect(this.h);
        edgeFrameOverlay.setSize(stickerRect.width(), stickerRect.height());
        stickerRect.recycle();
        obtain.recycle();
    }

    public final GlTexture getTexture() {
        return this.glTexture;
    }

    /**
     * Drives move, rotate and scale gestures. On down it captures the start transform and prepares
     * the snap guides; on release it resets them; on every other event it rebuilds renderTransform
     * from that start plus the gesture's change and stores the result in the settings.
     */
    @Override
    public final void handleTouch(TouchEvent touchEvent) {
        // Every pooled rect obtained below is chained onto this chunk, and the
        // single recycle at the end releases them all.
        PooledChunk pooledChunk = (PooledChunk) PooledChunk.POOL.obtain();
        // All geometry below is refreshed from the current view and settings before the event is
        // read.
        if (w()) {
            updateStickerState();
            this.baseTransform.setTransformationInt(this.h, this.viewRect.width(), this.viewRect.height());
            this.renderTransform.setTransformationInt(this.h, this.viewRect.width(), this.viewRect.height());
            MultiRect transformedRect = getTransformedRect(true);
            pooledChunk.chainTail.setAlsoRecyclable(transformedRect);
            pooledChunk.chainTail = transformedRect;
            EditorShowState editorShowState = getEditorShowState();
            MultiRect computeFitRect = editorShowState.computeFitRect(MultiRect.obtainIn(pooledChunk), this.h);
            if (touchEvent.isDown) {
                ImageStickerLayerSettings imageStickerLayerSettings = this.stickerSettings;
                this.baseTransform.setPositionWithRadius(imageStickerLayerSettings.getSpriteX(), imageStickerLayerSettings.getSpriteY(), imageStickerLayerSettings.getStickerRotation(), imageStickerLayerSettings.getStickerSize());
                float[] touchPoints = touchEvent.previous.getPoints();
                TransformedVector touchPoint = TransformedVector.POOL.obtain();
                // A temporary point vector at the previous touch position, used only for the
                // corner-handle hit test.
                TransformedVector.setBoundsWithDefaults(touchPoint, touchPoints[0], touchPoints[1], 0.0f, 12);
                EdgeFrameOverlay frame = this.stickerState;
                boolean onCornerHandle = frame.topLeft.isHit(touchPoint) || frame.topRight.isHit(touchPoint)
                        || frame.bottomLeft.isHit(touchPoint) || frame.bottomRight.isHit(touchPoint);
                touchPoint.recycle();
                // A gesture that starts on a corner handle pins the previous touch point at the
                // sticker center, so the gesture is measured from the center.
                this.isDragged = onCornerHandle;
                if (onCornerHandle) {
                    this.lastX = this.baseTransform.getDestinationX();
                    this.lastY = this.baseTransform.getDestinationY();
                    touchEvent.previous.setPosition(this.lastX, this.lastY);
                }
                CropTransform cropTransform = touchEvent.previous.getTransform();
                float rotation = cropTransform.rotation;
                cropTransform.recycle();
                LayerSnapGuides layerSnapGuides = this.touchHandler;
                // The start transform takes the snapped position and rotation before the guides
                // are reset for the new gesture.
                TransformedVector.setBoundsWithDefaults(this.baseTransform, layerSnapGuides.snapXSilently(this.baseTransform.getDestinationX(), computeFitRect, transformedRect), layerSnapGuides.snapYSilently(this.baseTransform.getDestinationY(), computeFitRect, transformedRect), layerSnapGuides.snapRotationValue(this.baseTransform.getDestinationRotation(), rotation), 4);
                layerSnapGuides.reset();
            } else if (touchEvent.isRelease()) {
                this.touchHandler.reset();
            } else {
                // Re-pinned on each move because the gesture transform is read from the previous
                // point.
                if (this.isDragged) {
                    touchEvent.previous.setPosition(this.lastX, this.lastY);
                }
                // Starting from baseTransform each time means the gesture transform is the total
                // change since down, not the change since the last event.
                this.renderTransform.setBounds(this.baseTransform.getDestinationX(), this.baseTransform.getDestinationY(), this.baseTransform.getDestinationRadius(), this.baseTransform.getDestinationRotation());
                CropTransform cropTransform2 = touchEvent.previous.getTransform();
                this.renderTransform.translate(cropTransform2.translateX, cropTransform2.translateY);
                this.renderTransform.setDestinationRotation(this.renderTransform.getDestinationRotation() + cropTransform2.rotation);
                this.renderTransform.setDestinationRadius(this.renderTransform.getDestinationRadius() * cropTransform2.scale);
                // Rotation snapping is on for multi-finger gestures and corner drags; a one-finger
                // drag elsewhere passes false.
                this.renderTransform.setDestinationRotation(this.touchHandler.snapRotation(this.renderTransform.getDestinationRotation(), cropTransform2.rotation, touchEvent.getPointerCount() > 1 || this.isDragged));
                this.renderTransform.setDestinationPosition(this.touchHandler.snapX(this.renderTransform.getDestinationX(), computeFitRect, transformedRect), this.touchHandler.snapY(this.renderTransform.getDestinationY(), computeFitRect, transformedRect));
                TransformedVector transformedVector5 = this.renderTransform;
                // The center is clamped into the fit rect; for example, x 1200 in a fit rect
                // spanning 0..1000 becomes 1000.
                transformedVector5.setDestinationPosition(MathUtils.clamp(transformedVector5.getDestinationX(), computeFitRect.getLeft(), computeFitRect.getRight()), MathUtils.clamp(this.renderTransform.getDestinationY(), computeFitRect.getTop(), computeFitRect.getBottom()));
                // Settings store the normalized source position together with the source rotation
                // and ratio.
                this.stickerSettings.setPosition(this.renderTransform.getNormalizedSourceX(), this.renderTransform.getNormalizedSourceY(), this.renderTransform.getSourceRotation(), this.renderTransform.getSourceRatio());
                cropTransform2.recycle();
            }
        }
        pooledChunk.recycle();
        q();
    }

    /**
     * Hit-tests a touch. The points are mapped by the inverse sticker matrix into the sticker's
     * own frame, where the origin-centered sticker rect, grown by a margin of 10 times the
     * density, can be checked whatever the rotation or flip. A hit while editing a sticker with
     * variants also switches to the next variant and reloads its texture.
     */
    @Override
    public final boolean isTouchable(TouchEvent touchEvent) {
        TransformMatrix stickerMatrix = getStickerMatrix();
        TransformMatrix inverted = stickerMatrix.inverted();
        float[] points = touchEvent.getPoints();
        inverted.mapPoints(points);
        inverted.recycle();
        stickerMatrix.recycle();
        MultiRect stickerRect = getStickerRect(this.h);
        stickerRect.addMargin(getDensity() * 10);
        boolean pointInside = stickerRect.contains(points[0], points[1]);
        stickerRect.recycle();
        if (pointInside && this.stickerSettings.isInEditMode() && this.stickerSettings.hasVariants()) {
            this.stickerSettings.nextVariant();
            resetUpdate();
        }
        return pointInside;
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    /**
     * Only stores the bounds; the geometry methods read viewRect on their next call.
     */
    @Override
    public final void computeBounds(Rect rect) {
        this.viewRect.set(rect);
    }

    /**
     * Pooled source-space matrix for the sticker, which the caller recycles: translate to the
     * sticker center, then mirror and rotate about that center. s appends the request transform to
     * it for drawing, and isTouchable inverts it.
     */
    public final TransformMatrix getStickerMatrix() {
        TransformedVector createTransform = createTransform((TransformMatrix) null);
        TransformMatrix obtain = TransformMatrix.obtain();
        obtain.postTranslate(createTransform.getSourceX(), createTransform.getSourceY());
        if (this.stickerSettings.isHorizontalFlipped()) {
            obtain.postScale(-1.0f, 1.0f, createTransform.getSourceX(), createTransform.getSourceY());
        }
        obtain.postRotate(createTransform.getSourceRotation(), createTransform.getSourceX(), createTransform.getSourceY());
        createTransform.recycle();
        return obtain;
    }

    /**
     * Position, edit-mode, placement-invalid and remove-background events break out to the single
     * q call after the switch; color-filter and state-reverted return after their own q call; any
     * other event is ignored.
     */
    @Override
    public final void onEvent(String event) {
        switch (event) {
            case "ImageStickerLayerSettings.SpriteLayer.POSITION":
                break;
            case "ImageStickerLayerSettings.EDIT_MODE":
                break;
            case "ImageStickerLayerSettings.SpriteLayer.COLOR_FILTER":
                q();
                return;
            case "ImageStickerLayerSettings.SpriteLayer.PLACEMENT_INVALID":
                break;
            case "ImageStickerLayerSettings.STATE_REVERTED":
                resetUpdate();
                q();
                return;
            case "ImageStickerLayerSettings.REMOVE_BACKGROUND":
                break;
            // A new sticker config drops the previous removal result, turns removal off and marks
            // segmentation pending before reloading the texture; it returns without reaching the
            // trailing q call.
            case "ImageStickerLayerSettings.CONFIG": {
                this.stickerSettings.getStickerConfig().getStickerSource().invalidate();
                this.isTemporary = this.stickerSettings.getStickerConfig().isTemporary();
                this.stickerSettings.setBackgroundRemovalState(StickerBackgroundRemovalSupport.UNKNOWN);
                this.stickerSettings.setRemoveBackground(false);
                this.segmentationPending = true;
                resetUpdate();
                return;
            }
            default:
                return;
        }
        q();
    }

    /**
     * Draws edit overlays only in edit mode: the snap guides get the sticker transform, the
     * unrotated and rotated bounds and the fit rect, and then the frame is refreshed and drawn.
     */
    @Override
    public final void draw(Canvas canvas) {
        if (this.stickerSettings.isInEditMode()) {
            PooledChunk pooledChunk = (PooledChunk) PooledChunk.POOL.obtain();
            LayerSnapGuides layerSnapGuides = this.touchHandler;
            MultiRect transformedRect = getTransformedRect(false);
            pooledChunk.chainTail.setAlsoRecyclable(transformedRect);
            pooledChunk.chainTail = transformedRect;
            TransformedVector createTransform = createTransform(this.h);
            pooledChunk.chainTail.setAlsoRecyclable(createTransform);
            pooledChunk.chainTail = createTransform;
            MultiRect transformedRect2 = getTransformedRect(true);
            pooledChunk.chainTail.setAlsoRecyclable(transformedRect2);
            pooledChunk.chainTail = transformedRect2;
            EditorShowState editorShowState = getEditorShowState();
            layerSnapGuides.draw(canvas, createTransform, transformedRect, transformedRect2, editorShowState.computeFitRect(MultiRect.obtainIn(pooledChunk), this.h));
            pooledChunk.recycle();
            updateStickerState();
            this.stickerState.draw(canvas);
        }
    }

    /**
     * Creates the GL objects: a rect, a 1x1 placeholder texture with linear filtering (GL_LINEAR,
     * 9729) and edge clamping (GL_CLAMP_TO_EDGE, 33071), the shader, and a mask texture holding
     * BitmapUtils.NOTHING_BITMAP. Update state is cleared first so the next request is not
     * skipped. When o returns true the texture loads synchronously and that result is returned;
     * otherwise an asynchronous reset starts and true is returned.
     */
    @Override
    public final boolean n() {
        this.isRenderEnabled = false;
        this.updateRunning = false;
        this.lastUpdateKey = -1;
        this.glLayerRect = new GlRect();
        this.glTexture = new SurfaceCanvasTexture(1, 1);
        getTexture().setFilterAndWrap(9729, 9729, 33071, 33071);
        this.glProgramSticker = new StripeMaskShader();
                this.maskTexture = GlTextureFactory.createTexture();
        Bitmap bitmap = BitmapUtils.NOTHING_BITMAP;
        this.maskTexture.setBitmap(bitmap);
        this.isTemporary = this.stickerSettings.getStickerConfig().isTemporary();
        if (o()) {
            this.lastUpdateKey = -1;
            this.updateRunning = false;
            return requestUpdate(getSizeKey(), true);
        }
        resetUpdate();
        return true;
    }

    /**
     * Registration here is paired with removal in onDetachedFromUI.
     */
    @Override
    public final void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);
        this.stickerSettings.addCallback(this);
    }

    @Override
    public final void onDetachedFromUI(StateHandler stateHandler) {
        super.onDetachedFromUI(stateHandler);
        this.stickerSettings.removeCallback(this);
    }

    @Override
    public final void p(EditorShowState editorShowState) {
        super.p(editorShowState);
    }

    /**
     * Draws the sticker into the request's region. With rendering disabled it draws nothing and
     * only runs finishTask in preview mode. Otherwise it shapes glLayerRect from the sticker
     * matrix in request space and loads a full-size texture when not previewing. It then draws
     * through the shader, unless the texture reports it is still loading, in which case rendering
     * is switched off instead.
     */
    @Override
    public final void s(Request dependencyModel) {
        if (!this.isRenderEnabled) {
            if (dependencyModel.isPreviewMode()) {
                this.finishTask.execute();
            }
            return;
        }
        Request request = dependencyModel;
        TransformMatrix stickerMatrix = getStickerMatrix();
        TransformMatrix transformation = request.getTransformation();
        stickerMatrix.postConcat(transformation);
        MultiRect stickerRect = getStickerRect(transformation);
        GlRect glLayerRect2 = this.glLayerRect;
        MultiRect region = request.getRegion();
        glLayerRect2.setShape(stickerRect, stickerMatrix, region);
        MultiRect computeFitRect = getEditorShowState().computeFitRect(MultiRect.obtain(), transformation);
        stickerMatrix.recycle();
        // The fit rect is given to u_outsideRangeRect as fractions of the region; an 800x400 fit
        // rect centered at (500,250) in a 1000x500 region gives 0.5, 0.5, 0.8, 0.8.
        float centerX = computeFitRect.centerX() / region.width();
        float centerY = computeFitRect.centerY() / region.height();
        float width = computeFitRect.width() / region.width();
        float height = computeFitRect.height() / region.height();
        float aspect = (float) region.getAspect();
        stickerRect.recycle();
        computeFitRect.recycle();
        // Outside preview, the texture is brought to the output size synchronously before drawing.
        if (!request.isPreviewMode()) {
            MultiRect stickerRect2 = getStickerRect(transformation);
            float width2 = stickerRect2.width();
            requestUpdate(MathKt.roundToLong(stickerRect2.height() * width2), true);
            stickerRect2.recycle();
        }
        GlTexture texture2 = getTexture();
        GlTextureMarker glTextureMarker = texture2 instanceof GlTextureMarker ? (GlTextureMarker) texture2 : null;
        // A texture still loading is not drawn; rendering is switched off instead.
        if (glTextureMarker != null && !((TextureLoadState) glTextureMarker).isLoaded()) {
            this.isRenderEnabled = false;
        } else {
            StripeMaskShader stripeMaskShader = this.glProgramSticker;
            GlRect glLayerRect4 = this.glLayerRect;
            glLayerRect4.enable(stripeMaskShader);
            GlImageTexture glImageTexture = this.maskTexture;
            // Uniform locations are looked up once and cached in the shader, with -1 marking a
            // handle not yet resolved.
            if (stripeMaskShader.maskTextureHandle == -1) {
                stripeMaskShader.maskTextureHandle = stripeMaskShader.getUniformLocation("u_maskTexture");
            }
            // The mask goes on texture unit GL_TEXTURE1 (33985) and the image on GL_TEXTURE0
            // (33984).
            glImageTexture.bindTexture(stripeMaskShader.maskTextureHandle, 33985);
            int maskWidth = this.maskTexture.getWidth();
            // The mask applies only if it is wider than one pixel, removal is turned on and
            // segmentation reported a mask.
            int applyMask = maskWidth > 1 && this.stickerSettings.getRemoveBackground()
                    && this.stickerSettings.getBackgroundRemovalState() == StickerBackgroundRemovalSupport.YES ? 1 : 0;
            if (stripeMaskShader.applyMaskHandle == -1) {
                stripeMaskShader.applyMaskHandle = stripeMaskShader.getUniformLocation("u_applyMask");
            }
            GLES20.glUniform1i(stripeMaskShader.applyMaskHandle, applyMask);
            GlTexture imageTexture = getTexture();
            if (stripeMaskShader.imageHandle == -1) {
                stripeMaskShader.imageHandle = stripeMaskShader.getUniformLocation("u_image");
            }
            imageTexture.bindTexture(stripeMaskShader.imageHandle, 33984);
            // The 4x5 color matrix is split into a 4x4 matrix and an offset vector scaled to 0..1.
            ColorMatrix colorMatrix = this.stickerSettings.getColorMatrix();
            // Android's ColorMatrix array is 4 rows of 5 values, row-major; the copies below take
            // the first four values of each row, at offsets 0, 5, 10 and 15.
            float[] array = colorMatrix.getArray();
            float[] matrix = stripeMaskShader.matrixValues;
            System.arraycopy(array, 0, matrix, 0, 4);
            System.arraycopy(array, 5, matrix, 4, 4);
            System.arraycopy(array, 10, matrix, 8, 4);
            System.arraycopy(array, 15, matrix, 12, 4);
            if (stripeMaskShader.colorMatrixHandle == -1) {
                stripeMaskShader.colorMatrixHandle = stripeMaskShader.getUniformLocation("u_colorMatrix");
            }
            // With transpose false, GL reads the 16 values column-major, so each ColorMatrix row
            // arrives as a column of u_colorMatrix.
            GLES20.glUniformMatrix4fv(stripeMaskShader.colorMatrixHandle, 1, false, matrix, 0);
            // The fifth column holds offsets in 0..255 units; dividing by 255 maps them to the
            // 0..1 color range, so an offset of 51 becomes 0.2.
            float offsetRed = array[4] / 255.0f;
            float offsetGreen = array[9] / 255.0f;
            float offsetBlue = array[14] / 255.0f;
            float offsetAlpha = array[19] / 255.0f;
            if (stripeMaskShader.colorOffsetHandle == -1) {
                stripeMaskShader.colorOffsetHandle = stripeMaskShader.getUniformLocation("u_colorOffset");
            }
            GLES20.glUniform4f(stripeMaskShader.colorOffsetHandle, offsetRed, offsetGreen, offsetBlue, offsetAlpha);
            float[] fArr = OUTSIDE_LINE_COLOR;
            if (stripeMaskShader.outsideLineColorHandle == -1) {
                stripeMaskShader.outsideLineColorHandle = stripeMaskShader.getUniformLocation("u_outsideLineColor");
            }
            GLES20.glUniform4fv(stripeMaskShader.outsideLineColorHandle, 1, fArr, 0);
            if (stripeMaskShader.outsideLineAspectHandle == -1) {
                stripeMaskShader.outsideLineAspectHandle = stripeMaskShader.getUniformLocation("u_outsideLineAspect");
            }
            GLES20.glUniform1f(stripeMaskShader.outsideLineAspectHandle, aspect);
            if (stripeMaskShader.outsideRangeRectHandle == -1) {
                stripeMaskShader.outsideRangeRectHandle = stripeMaskShader.getUniformLocation("u_outsideRangeRect");
            }
            GLES20.glUniform4f(stripeMaskShader.outsideRangeRectHandle, centerX, centerY, width, height);
            // Four vertices drawn as a triangle strip (mode 5, GL_TRIANGLE_STRIP) form the quad
            // shaped in glLayerRect.
            GLES20.glDrawArrays(5, 0, 4);
            glLayerRect4.disable();
        }
        // In preview mode finishTask runs after drawing, as on the early return.
        if (request.isPreviewMode()) {
            this.finishTask.execute();
        }
    }

    /**
     * Stops rendering and clears update state so the next accepted request starts from scratch.
     */
    @Override
    public final void t() {
        this.isRenderEnabled = false;
        this.updateRunning = false;
        this.lastUpdateKey = -1;
        q();
    }
}

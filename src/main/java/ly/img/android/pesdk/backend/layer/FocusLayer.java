/*
 * Draws and edits the on-screen guides for a focus effect in linear, mirrored and radial modes.
 * draw rebuilds shownRect from FocusSettings on each frame and paints lines or a circle plus thumb
 * bitmaps, with an alpha that fadeAnimator lowers after a touch ends. On a press, handleTouch maps
 * the settings into focusRect and picks the handle under the finger: outer radius, inner radius or
 * none. Each move then applies the gesture transform to shownRect and writes the result back into
 * FocusSettings. Both paths act only while paused is true and the mode is in focusModes, and each
 * calls updateRects first so both vectors use the current image rect.
 */
package ly.img.android.pesdk.backend.layer;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import com.symero.planyourgramScheduler.utils.FlowUtils;

import kotlin.jvm.internal.Intrinsics;

import editor.img.android.SdkContext;
import ly.img.android.pesdk.backend.layer.base.RectLayerBase;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateModel;
import ly.img.android.pesdk.utils.BitmapUtils;
import ly.img.android.pesdk.utils.CropTransform;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.TouchEvent;
import ly.img.android.pesdk.utils.TransformedVector;

public final class FocusLayer extends RectLayerBase {
    /**
     * Modes that draw and handleTouch act on; GAUSSIAN and NO_FOCUS are left out, so those modes
     * get neither guides nor touch handling.
     */
    public static final ArrayList<FocusSettings.MODE> focusModes = new ArrayList<>();
    /**
     * Hit radius in density-independent units; it is multiplied by density, so density 3 gives a
     * 72 px hit radius.
     */
    public static final float thumbHitScale = 24.0f;
    /**
     * Overlay opacity factor from 0 to 1. It starts at the float default 0, so nothing is drawn
     * until setInteracting raises it to 1.
     */
    public float fadeAlpha;
    public final ValueAnimator fadeAnimator;
    /**
     * Handle chosen on the press, and kept for every following move until the next press.
     */
    public FocusUILayer.FOCUS_THUMB_TYPE activeThumb;
    public final FocusSettings focusSettings;
    /**
     * Press-time focus state in screen space; each move rebuilds shownRect from it.
     */
    public final TransformedVector focusRect;
    public final Paint paint;
    public final Bitmap radiusThumb;
    public final Bitmap rotateThumb;
    /**
     * Scratch rotation matrix shared by rotatePoints and both thumb draws; each use resets it
     * before setting a rotation.
     */
    public final TransformMatrix matrix = TransformMatrix.obtainPermanent();
    public final RectF tempRect = new RectF();
    public final RectF thumbRect = new RectF();
    /**
     * Focus state that is drawn, and edited during a drag before being written to settings.
     */
    public final TransformedVector shownRect;

    static {
        focusModes.add(FocusSettings.MODE.LINEAR);
        focusModes.add(FocusSettings.MODE.MIRRORED);
        focusModes.add(FocusSettings.MODE.RADIAL);
    }

    public FocusLayer(StateHandler stateHandler) {
        super(stateHandler);
        // Fades from 1 to 0 over 500 ms after a 2000 ms delay; each frame stores the value and
        // requests a redraw.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        animator.setDuration(500);
        animator.setStartDelay(2000);
        animator.addUpdateListener(animation -> {
            // A value that is not a Float drops alpha to 0, hiding the overlay.
            this.fadeAlpha = animation.getAnimatedValue() instanceof Float ? (Float) animation.getAnimatedValue() : 0f;
            invalidateOverlay();
        });
        this.fadeAnimator = animator;
        Paint focusPaint = new Paint();
        focusPaint.setStyle(Paint.Style.STROKE);
        // translucent white
        focusPaint.setColor(0x60FFFFFF);
        focusPaint.setAntiAlias(true);
        focusPaint.setFilterBitmap(true);
        this.paint = focusPaint;
        this.activeThumb = FocusUILayer.FOCUS_THUMB_TYPE.NONE;
        StateModel stateModel = stateHandler.getStateModel(FocusSettings.class);
        this.focusSettings = (FocusSettings) stateModel;
        // The thumb bitmaps are loaded once here, and their pixel sizes set how large the thumbs
        // are drawn.
        this.radiusThumb = BitmapUtils.loadBitmap(SdkContext.getResources(), 2131231884);
        this.rotateThumb = BitmapUtils.loadBitmap(SdkContext.getResources(), 2131231885);
        // Both vectors come from a pool and are held for the layer's lifetime.
        this.focusRect = TransformedVector.POOL.obtain();
        this.shownRect = TransformedVector.POOL.obtain();
    }

    @Override
    public final void computeBounds(Rect rect) {
        invalidateOverlay();
    }

    @Override
    public final void updateShowState(EditorShowState state) {
        super.updateShowState(state);
    }

    @Override
    public final void activate() {
        // Both draw and handleTouch do nothing unless paused is true.
        this.paused = true;
        invalidateOverlay();
        invalidateOverlay();
    }

    @Override
    public final void deactivate() {
        super.deactivate();
        invalidateOverlay();
    }

    @Override
    public final boolean isSelectable() {
        return false;
    }

    /**
     * Rotates interleaved x,y pairs in place by angle degrees around the centre; for example {10,
     * 0} rotated 90 about (0, 0) becomes {0, 10}.
     */
    public final synchronized void rotatePoints(float centerX, float centerY, float angle, float[] points) {
        this.matrix.reset();
        this.matrix.setRotate(angle, centerX, centerY);
        this.matrix.mapPoints(points);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn when the mode is GAUSSIAN or NO_FOCUS, or while paused is false.
        if (this.paused && focusModes.contains(this.focusSettings.getFocusMode())) {
            updateRects();
            TransformedVector vector = this.shownRect;
            FocusSettings settings = this.focusSettings;
            // Rebuilt from settings on each frame, so an edit shows once handleTouch has stored
            // it. Width goes with the inner radius and height with the outer, matching the order
            // handleTouch writes them back.
            vector.setPositionWithRadiusScaled(settings.getFocusX(), settings.getFocusY(), settings.getFocusAngle(), settings.getFocusInnerRadius(), settings.getFocusOuterRadius());
            TransformedVector shown = this.shownRect;
            float destinationX = shown.getDestinationX();
            float destinationY = shown.getDestinationY();
            float destinationRotation = shown.getDestinationRotation();
            float destinationWidth = shown.getDestinationWidth();
            float destinationHeight = shown.getDestinationHeight();
            // At alpha 0 the fade is complete and the guides are skipped entirely.
            if (this.fadeAlpha > 0.0f) {
                Paint focusPaint = this.paint;
                focusPaint.setStrokeWidth(2.0f * this.density);
                // Alpha tops out at 128 when fadeAlpha is 1, and falls to 64 at 0.5.
                focusPaint.setAlpha(FlowUtils.toAlpha(128.0f * this.fadeAlpha));
                switch (this.focusSettings.getFocusMode()) {
                    case RADIAL:
                        RectF rectF = this.thumbRect;
                        // Circle of radius width; centre (200, 300) with width 50 gives the box
                        // (150, 250, 250, 350).
                        rectF.set(destinationX - destinationWidth, destinationY - destinationWidth, destinationX + destinationWidth, destinationY + destinationWidth);
                        canvas.drawOval(rectF, this.paint);
                        drawRadiusThumb(canvas, destinationX, destinationY, destinationRotation, destinationWidth);
                        // Two rotate thumbs on opposite sides, the second turned by 180 degrees.
                        drawRotateThumb(canvas, destinationX, destinationY, destinationRotation, destinationHeight, FocusUILayer.THUMB_ALIGNMENT.BOTTOM);
                        drawRotateThumb(canvas, destinationX, destinationY, destinationRotation + 180.0f, destinationHeight, FocusUILayer.THUMB_ALIGNMENT.BOTTOM);
                        return;
                    case LINEAR:
                        float linearLongestSide = Math.max(this.bounds.width(), this.bounds.height());
                        // Makes the line reach 5 times the longest bound side each way, so it
                        // spans the view at any angle; bounds of 1080×1920 give 9600 px per side.
                        float linearExtent = 5.0f * linearLongestSide;
                        // Horizontal line through the centre, rotated to the focus angle on the
                        // next line.
                        float[] linearPoints = {destinationX - linearExtent, destinationY, destinationX + linearExtent, destinationY};
                        rotatePoints(destinationX, destinationY, destinationRotation, linearPoints);
                        drawRadiusThumb(canvas, destinationX, destinationY, destinationRotation, destinationWidth);
                        canvas.drawLine(linearPoints[0], linearPoints[1], linearPoints[2], linearPoints[3], this.paint);
                        drawRotateThumb(canvas, destinationX, destinationY, destinationRotation, destinationHeight, FocusUILayer.THUMB_ALIGNMENT.CENTER);
                        return;
                    case GAUSSIAN:
                    case NO_FOCUS:
                        return;
                    case MIRRORED:
                        float mirroredLongestSide = Math.max(this.bounds.width(), this.bounds.height());
                        float mirroredExtent = 5.0f * mirroredLongestSide;
                        // Two parallel lines offset by ±width from the centre, both rotated about
                        // it.
                        float[] mirroredPoints = {destinationX - mirroredExtent, destinationY - destinationWidth, destinationX + mirroredExtent, destinationY - destinationWidth, destinationX - mirroredExtent, destinationY + destinationWidth, destinationX + mirroredExtent, destinationY + destinationWidth};
                        rotatePoints(destinationX, destinationY, destinationRotation, mirroredPoints);
                        canvas.drawLine(mirroredPoints[0], mirroredPoints[1], mirroredPoints[2], mirroredPoints[3], this.paint);
                        canvas.drawLine(mirroredPoints[4], mirroredPoints[5], mirroredPoints[6], mirroredPoints[7], this.paint);
                        drawRadiusThumb(canvas, destinationX, destinationY, destinationRotation, destinationWidth);
                        drawRotateThumb(canvas, destinationX, destinationY, destinationRotation, destinationHeight, FocusUILayer.THUMB_ALIGNMENT.BOTTOM);
                        drawRotateThumb(canvas, destinationX, destinationY, destinationRotation + 180.0f, destinationHeight, FocusUILayer.THUMB_ALIGNMENT.BOTTOM);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public final void drawRadiusThumb(Canvas canvas, float centerX, float centerY, float angle, float radius) {
        // save and restore keep the rotation from leaking into later draws.
        canvas.save();
        this.matrix.reset();
        this.matrix.setRotate(angle, centerX, centerY);
        canvas.concat(this.matrix);
        // The thumb keeps its natural size unless half of it exceeds the radius; a 48 px thumb
        // with radius 10 is drawn in a 20×20 box.
        float min = Math.min(((float) this.radiusThumb.getWidth()) / 2.0f, radius);
        float min2 = Math.min(((float) this.radiusThumb.getHeight()) / 2.0f, radius);
        this.tempRect.set(centerX - min, centerY - min2, min + centerX, min2 + centerY);
        canvas.drawBitmap(this.radiusThumb, (Rect) null, this.tempRect, this.paint);
        canvas.restore();
    }

    public final void drawRotateThumb(Canvas canvas, float centerX, float centerY, float angle, float radius, FocusUILayer.THUMB_ALIGNMENT align) {
        canvas.save();
        this.matrix.reset();
        this.matrix.setRotate(angle, centerX, centerY);
        canvas.concat(this.matrix);
        switch (align) {
            case BOTTOM:
                // BOTTOM puts the thumb's bottom edge radius pixels above the centre, in the
                // rotated frame; with centre y 300, radius 100 and a 40 px thumb, it spans y 160
                // to 200.
                this.tempRect.set(centerX - (((float) this.rotateThumb.getWidth()) / 2.0f), (centerY - ((float) this.rotateThumb.getHeight())) - radius, centerX + (((float) this.rotateThumb.getWidth()) / 2.0f), centerY - radius);
                break;
            case CENTER:
                // CENTER puts the thumb's middle radius pixels above the centre.
                this.tempRect.set(centerX - (((float) this.rotateThumb.getWidth()) / 2.0f), (centerY - (((float) this.rotateThumb.getHeight()) / 2.0f)) - radius, centerX + (((float) this.rotateThumb.getWidth()) / 2.0f), (centerY + (((float) this.rotateThumb.getHeight()) / 2.0f)) - radius);
                break;
            // Any other alignment leaves tempRect as the last draw set it.
            default:
                break;
        }
        canvas.drawBitmap(this.rotateThumb, (Rect) null, this.tempRect, this.paint);
        canvas.restore();
    }

    public final void setInteracting(boolean x) {
        // A press stops the fade at full opacity. A release restarts the animator from 1, so the
        // guides stay visible for 2 s and then fade over 500 ms.
        if (x) {
            this.fadeAnimator.cancel();
            this.fadeAlpha = 1.0f;
        } else {
            this.fadeAlpha = 1.0f;
            this.fadeAnimator.cancel();
            this.fadeAnimator.start();
        }
        invalidateOverlay();
    }

    public final void updateRects() {
        Rect imageRect = getEditorShowState().getImageRect();
        int width = imageRect.width();
        int height = imageRect.height();
        // Both vectors use the same chunk and image size, so values copied between them stay in
        // one space.
        this.focusRect.setTransformationInt(this.chunk, width, height);
        int width2 = imageRect.width();
        int height2 = imageRect.height();
        this.shownRect.setTransformationInt(this.chunk, width2, height2);
    }

    @Override
    public final boolean equals(Object other) {
        // All FocusLayer instances compare equal, and hashCode matches by hashing the class.
        return other != null && Intrinsics.areEqual(FocusLayer.class, other.getClass());
    }

    @Override
    public final int hashCode() {
        return FocusLayer.class.hashCode();
    }

    @Override
    public final boolean isTouchable(TouchEvent event) {
        return false;
    }

    @Override
    public final void handleTouch(TouchEvent event) {
        if (this.paused && focusModes.contains(this.focusSettings.getFocusMode())) {
            // Masked actions 0 and 1 are MotionEvent ACTION_DOWN and ACTION_UP, which drive the
            // fade; any other action leaves it alone.
            switch (event.event.getAction() & 255) {
                case 0:
                    setInteracting(true);
                    break;
                case 1:
                    setInteracting(false);
                    break;
            }
            updateRects();
            // The previous event supplies the points and the gesture transform, and is recycled at
            // the end.
            TouchEvent touchEvent = event.previous;
            // A press picks the handle, and any other event applies the drag.
            if (event.isDown) {
                TransformedVector vector = this.focusRect;
                FocusSettings settings = this.focusSettings;
                vector.setPositionWithRadiusScaled(settings.getFocusX(), settings.getFocusY(), settings.getFocusAngle(), settings.getFocusInnerRadius(), settings.getFocusOuterRadius());
                if (event.getPointerCount() == 1) {
                    float[] sourcePoints = touchEvent.getPoints();
                    float destinationX = this.focusRect.getDestinationX();
                    float destinationY = this.focusRect.getDestinationY();
                    float destinationRotation = this.focusRect.getDestinationRotation();
                    // Outer-radius handle points above and below the centre, rotated with the
                    // focus.
                    float[] outerRadiusPoints = {this.focusRect.getDestinationX(), this.focusRect.getDestinationY() - this.focusRect.getDestinationHeight(), this.focusRect.getDestinationX(), this.focusRect.getDestinationY() + this.focusRect.getDestinationHeight()};
                    rotatePoints(destinationX, destinationY, destinationRotation, outerRadiusPoints);
                    // Linear mode draws only the upper rotate thumb, so only the first point is
                    // tested; other modes take the nearer of the two.
                    float distance = MathUtils.distance(sourcePoints[0], sourcePoints[1], outerRadiusPoints[0], outerRadiusPoints[1]);
                    if (this.focusSettings.getFocusMode() != FocusSettings.MODE.LINEAR) {
                        distance = Math.min(MathUtils.distance(sourcePoints[0], sourcePoints[1], outerRadiusPoints[2], outerRadiusPoints[3]), distance);
                    }
                    // For example, with density 2 a touch within 48 px of a handle selects the
                    // outer radius.
                    if (distance <= thumbHitScale * this.density) {
                        this.activeThumb = FocusUILayer.FOCUS_THUMB_TYPE.OUTER_RADIUS;
                    } else {
                        // NaN never counts as a hit, so modes without an inner radius stay at NONE
                        float innerDistance = Float.NaN;
                        boolean firstHit = false;
                        switch (this.focusSettings.getFocusMode()) {
                            case RADIAL:
                                // Radial inner distance is how far the touch lies from the inner
                                // circle.
                                innerDistance = Math.abs(this.focusRect.getDestinationWidth() - MathUtils.distance(sourcePoints[0], sourcePoints[1], this.focusRect.getDestinationX(), this.focusRect.getDestinationY()));
                                break;
                            case LINEAR:
                                break;
                            case GAUSSIAN:
                                break;
                            case MIRRORED:
                                float destinationX2 = this.focusRect.getDestinationX();
                                float destinationY2 = this.focusRect.getDestinationY();
                                float destinationRotation2 = -this.focusRect.getDestinationRotation();
                                float[] innerRadiusPoints = {sourcePoints[0], sourcePoints[1]};
                                // Undoes the focus rotation so the touch can be compared against
                                // the two horizontal lines.
                                rotatePoints(destinationX2, destinationY2, destinationRotation2, innerRadiusPoints);
                                // Distance to the nearer line at centre y ± width; with centre y
                                // 500, width 100 and touch y 395 this is min(5, 205) = 5.
                                innerDistance = Math.min(Math.abs(this.focusRect.getDestinationWidth() + (innerRadiusPoints[1] - this.focusRect.getDestinationY())), Math.abs((innerRadiusPoints[1] - this.focusRect.getDestinationY()) - this.focusRect.getDestinationWidth()));
                                break;
                            case NO_FOCUS:
                                break;
                            default:
                                // Any enum value not listed above throws.
                                throw new NoWhenBranchMatchedException();
                        }
                        // A comparison with NaN is false, so LINEAR and NO_FOCUS always end at
                        // NONE here.
                        if (thumbHitScale * this.density >= innerDistance) {
                            firstHit = true;
                        }
                        this.activeThumb = firstHit ? FocusUILayer.FOCUS_THUMB_TYPE.INNER_RADIUS : FocusUILayer.FOCUS_THUMB_TYPE.NONE;
                    }
                    // For radius drags the previous event is positioned at the focus centre, so
                    // the transform read on later moves is taken about that centre.
                    if ((this.activeThumb == FocusUILayer.FOCUS_THUMB_TYPE.INNER_RADIUS && this.focusSettings.getFocusMode() == FocusSettings.MODE.RADIAL) || this.activeThumb == FocusUILayer.FOCUS_THUMB_TYPE.OUTER_RADIUS) {
                        touchEvent.setPosition(this.focusRect.getDestinationX(), this.focusRect.getDestinationY());
                    }
                }
            } else {
                // Each move starts from focusRect, the state captured on the press, rather than
                // from the last move.
                this.shownRect.setPositionAndRadius(this.focusRect.getSourceX(), this.focusRect.getSourceY(), this.focusRect.getSourceWidth(), this.focusRect.getSourceHeight(), this.focusRect.getSourceRotation());
                if ((this.activeThumb == FocusUILayer.FOCUS_THUMB_TYPE.INNER_RADIUS && this.focusSettings.getFocusMode() == FocusSettings.MODE.RADIAL) || this.activeThumb == FocusUILayer.FOCUS_THUMB_TYPE.OUTER_RADIUS) {
                    touchEvent.setPosition(this.focusRect.getDestinationX(), this.focusRect.getDestinationY());
                }
                CropTransform transform = touchEvent.getTransform();
                if (this.activeThumb == FocusUILayer.FOCUS_THUMB_TYPE.OUTER_RADIUS) {
                    // Outer drags rotate and resize the outer radius; linear mode also ties the
                    // inner radius to half of it, so outer 200 gives inner 100.
                    this.shownRect.setDestinationRotation(this.shownRect.getDestinationRotation() + transform.rotation);
                    this.shownRect.setDestinationHeight(this.shownRect.getDestinationHeight() + transform.size);
                    if (this.focusSettings.getFocusMode() == FocusSettings.MODE.LINEAR) {
                        this.shownRect.setDestinationWidth(this.shownRect.getDestinationHeight() / 2);
                    }
                } else if (this.activeThumb == FocusUILayer.FOCUS_THUMB_TYPE.INNER_RADIUS) {
                    if (this.focusSettings.getFocusMode() == FocusSettings.MODE.RADIAL) {
                        // Radial inner drags add the gesture's size change to the inner radius.
                        this.shownRect.setDestinationWidth(this.shownRect.getDestinationWidth() + transform.size);
                    } else if (this.focusSettings.getFocusMode() == FocusSettings.MODE.MIRRORED) {
                        float destinationX3 = this.focusRect.getDestinationX();
                        float destinationY3 = this.focusRect.getDestinationY();
                        // Gesture points are turned into the focus frame, using the angle as
                        // adjusted by the chunk.
                        float adjustRotation = this.chunk.adjustRotation(-this.focusRect.getDestinationRotation());
                        float[] delta = {transform.x1, transform.y1, transform.x2, transform.y2};
                        rotatePoints(destinationX3, destinationY3, adjustRotation, delta);
                        // Which side of the centre the drag ends on, flipped when the chunk is
                        // rotated, decides the sign of the width change. With end y 360, start y
                        // 380, centre 500 and an unrotated chunk, width changes by 360 − 380 =
                        // −20.
                        boolean aboveCenter = delta[3] < this.focusRect.getDestinationY();
                        if (aboveCenter != this.chunk.isRotated()) {
                            this.shownRect.setDestinationWidth(this.shownRect.getDestinationWidth() + (delta[3] - delta[1]));
                        } else {
                            this.shownRect.setDestinationWidth(this.shownRect.getDestinationWidth() + (delta[1] - delta[3]));
                        }
                    }
                } else {
                    // With no handle, the gesture pans, rotates and scales both radii together.
                    this.shownRect.translate(transform.translateX, transform.translateY);
                    this.shownRect.setDestinationRotation(this.shownRect.getDestinationRotation() + transform.rotation);
                    this.shownRect.setDestinationWidth(this.shownRect.getDestinationWidth() * transform.scale);
                    this.shownRect.setDestinationHeight(this.shownRect.getDestinationHeight() * transform.scale);
                    // The centre is clamped into the image's fit rect; with left 0, right 1000 and
                    // x 1040, x becomes 1000, an offset of −40.
                    MultiRect imageRect = getEditorShowState().computeFitRect(MultiRect.obtain(), this.chunk);
                    float clampedX = MathUtils.clamp(this.shownRect.getDestinationX(), imageRect.getLeft(), imageRect.getRight());
                    float clampedY = MathUtils.clamp(this.shownRect.getDestinationY(), imageRect.getTop(), imageRect.getBottom());
                    float offsetX = clampedX - this.shownRect.getDestinationX();
                    float offsetY = clampedY - this.shownRect.getDestinationY();
                    if (!(offsetX == 0.0f) || !(offsetY == 0.0f)) {
                        // focusRect moves by the same offset, so later moves start from the
                        // clamped position.
                        TransformedVector.setBoundsWithDefaults(this.focusRect, this.focusRect.getDestinationX() + offsetX, this.focusRect.getDestinationY() + offsetY, 0.0f, 12);
                    }
                    this.shownRect.setDestinationPosition(clampedX, clampedY);
                    // Returns the pooled MultiRect obtained above.
                    imageRect.recycle();
                }
                FocusSettings settings = this.focusSettings;
                double normalizedSourceX = this.shownRect.getNormalizedSourceX();
                double normalizedSourceY = this.shownRect.getNormalizedSourceY();
                float sourceRotation = this.shownRect.getSourceRotation();
                float sourceWidth = this.shownRect.getSourceWidth();
                // Writes back the normalized position, the rotation, and both radii as fractions
                // of the minimum context size.
                settings.setFocusPosition(normalizedSourceX, normalizedSourceY, sourceRotation, sourceWidth / this.shownRect.getMinContextSize(), this.shownRect.getSourceHeight() / this.shownRect.getMinContextSize());
                // The transform and the previous event are recycled here, and the event is not
                // used again.
                transform.recycle();
            }
            touchEvent.recycle();
            // Redraws so the new shownRect state appears.
            invalidateOverlay();
        }
    }
}

/*
 * Draws a speech-bubble shape: a rounded rectangle filled with fillPaint, a triangular pointer on
 * its top or bottom edge as chosen by edge, and, when showDot is set, an outlined dot just past
 * the pointer tip. onBoundsChange stores the bounds width and derives pointerPosition from the
 * bounds height, pointerOffset and getDotExtent. draw then rebuilds bubbleRect and pointerPath
 * from those fields on every call. getPadding reserves the same pointerOffset plus dot extent on
 * the pointer side, so content placed inside the padding stays clear of the pointer and the dot.
 * Alpha and color filters are not supported and throw.
 */
package com.symero.planyourgramScheduler.screens.tagging.shared;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

import pixels.PixelMath;
import kotlin.jvm.internal.Intrinsics;

public final class TagBubbleDrawable extends Drawable {

    public final Paint fillPaint;
    public final Paint dotPaint;

    public final Paint strokePaint;
    public final float cornerRadius;
    /**
     * The constructor's width and pointerPosition are used only until onBoundsChange overwrites
     * both from the new bounds.
     */
    public float width;
    public final float pointerWidth;
    /**
     * For edge ordinal 0 (pointer on top) onBoundsChange sets this to height + pointerOffset + dot
     * extent, and draw subtracts those again to find the bubble's bottom. For ordinal 1 (pointer
     * below) it is height - pointerOffset - dot extent, which is both the bubble's bottom and the
     * pointer's base.
     */
    public float pointerPosition;
    public final float pointerOffset;
    /**
     * This is the x of the right end of the pointer base. draw steps left by pointerWidth / 2
     * twice, so the base spans anchorX - pointerWidth to anchorX, and the tip and the dot sit at
     * anchorX - pointerWidth / 2.
     */
    public final float anchorX;

    public final boolean showDot;
    public final float dotRadius;
    public final float dotSpacing;

    public final Rect padding;
    /**
     * bubbleRect and pointerPath are replaced on each draw call, so between draws they hold the
     * geometry of the last frame drawn.
     */
    public RectF bubbleRect;
    public Path pointerPath;
    public final TagPointerDrawable$Edge edge;

    public TagBubbleDrawable(TagPointerDrawable$Edge edge, float width, float pointerPosition, int fillColor, float cornerRadius, float pointerWidth, float pointerOffset, float anchorX, boolean showDot, int dotColor, int strokeColor, float dotRadius, float dotSpacing) {
        this.edge = edge;
        this.width = width;
        this.pointerPosition = pointerPosition;
        this.cornerRadius = cornerRadius;
        this.pointerWidth = pointerWidth;
        this.pointerOffset = pointerOffset;
        this.anchorX = anchorX;
        this.showDot = showDot;
        this.dotRadius = dotRadius;
        this.dotSpacing = dotSpacing;
        this.fillPaint = new Paint();
        this.dotPaint = new Paint();
        this.strokePaint = new Paint();
        this.padding = new Rect();
        this.fillPaint.setColor(fillColor);
        this.fillPaint.setAntiAlias(true);
        this.dotPaint.setColor(dotColor);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setColor(strokeColor);
        this.strokePaint.setStrokeWidth(com.bumptech.glide.c_2.j(1));
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    // Extra space taken by the dot below or above the pointer
    public final float getDotExtent() {
        // Example: dotRadius 3 and dotSpacing 2 give 3 * 2 + 2 = 8. That covers the dot's diameter
        // plus the gap between the dot and the pointer tip. Every size calculation in this class
        // adds this value to pointerOffset.
        if (this.showDot) {
            return (this.dotRadius * 2) + this.dotSpacing;
        }
        return 0.0f;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Maps edge ordinal 0 to case 1 (pointer above the bubble) and ordinal 1 to case 2
        // (pointer below). The same table drives the rectangle, pointer and dot switches, so those
        // switches must stay in step.
        int[] edgeMapping = new int[]{1, 2};
        TagPointerDrawable$Edge edge = this.edge;
        float offset = this.pointerOffset;
        float top;
        switch (edgeMapping[edge.ordinal()]) {
            case 1:
                top = getDotExtent() + offset;
                break;
            case 2:
                top = 0.0f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        float bubbleWidth = this.width;
        float bottom;
        switch (edgeMapping[edge.ordinal()]) {
            case 1:
                // Example with height 100, offset 8 and dot extent 8: pointerPosition is 116, so
                // bottom = 116 - 8 - 8 = 100 and the rectangle runs from y 16 to the bottom of the
                // bounds.
                bottom = this.pointerPosition - offset - getDotExtent();
                break;
            case 2:
                bottom = this.pointerPosition;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        RectF rect = this.bubbleRect = new RectF(0.0f, top, bubbleWidth, bottom);
        Paint paint = this.fillPaint;
        float radius = this.cornerRadius;
        // The pointer path is later filled with this same fillPaint, so the rectangle and the
        // triangle read as one shape.
        canvas.drawRoundRect(rect, radius, radius, paint);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        this.pointerPath = path;
        int edgeCase = edgeMapping[edge.ordinal()];
        float anchor = this.anchorX;
        float halfWidth = this.pointerWidth;
        switch (edgeCase) {
            case 1: {
                Path topPointerPath = this.pointerPath;
                if (topPointerPath == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pointerPath");
                    throw null;
                }
                // With the numbers above, and before the PixelMath calls, the path starts at
                // (anchorX, 16), rises to the tip at (anchorX - w/2, 8) and drops back to (anchorX
                // - w, 16). close() then joins the base along the rectangle's top edge.
                topPointerPath.moveTo(anchor, PixelMath.snap(getDotExtent() + offset));
                float step = -(halfWidth / 2.0f);
                topPointerPath.rLineTo(step, -PixelMath.snap(offset));
                topPointerPath.rLineTo(step, PixelMath.snap(offset));
                break;
            }
            case 2: {
                Path bottomPointerPath = this.pointerPath;
                if (bottomPointerPath == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pointerPath");
                    throw null;
                }
                // Example with height 100, offset 8 and dot extent 8: pointerPosition is 84. The
                // path starts at (anchorX, 84), descends to the tip at y 92 and returns to y 84,
                // mirroring the top case below the rectangle.
                bottomPointerPath.moveTo(anchor, PixelMath.align(this.pointerPosition));
                float step = -(halfWidth / 2.0f);
                bottomPointerPath.rLineTo(step, PixelMath.snap(offset));
                bottomPointerPath.rLineTo(step, -PixelMath.snap(offset));
                break;
            }
            default:
                break;
        }
        Path closingPath = this.pointerPath;
        if (closingPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointerPath");
            throw null;
        }
        closingPath.close();
        Path drawnPointerPath = this.pointerPath;
        if (drawnPointerPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointerPath");
            throw null;
        }
        canvas.drawPath(drawnPointerPath, paint);
        if (this.showDot) {
            // The dot is centred horizontally on the pointer tip.
            float dotX = anchor - (halfWidth / 2.0f);
            int dotCase = edgeMapping[edge.ordinal()];
            float dotRadius = this.dotRadius;
            float dotY;
            switch (dotCase) {
                case 1:
                    // For a top pointer the dot touches the bounds top. A centre at dotRadius 3
                    // covers y 0 to 6, leaving the 2 units of spacing above the tip at 8.
                    dotY = PixelMath.snap(dotRadius);
                    break;
                case 2:
                    // For a bottom pointer, 84 + 8 + 3 + 2 = 97, so a radius-3 dot covers y 94 to
                    // 100 and ends at the bottom of the bounds.
                    dotY = PixelMath.align(this.pointerPosition + offset + dotRadius + this.dotSpacing);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            float circleRadius = PixelMath.align(dotRadius);
            // The fill is drawn first and the stroke second, so the outline stays visible on top
            // of the fill.
            canvas.drawCircle(dotX, dotY, circleRadius, this.dotPaint);
            canvas.drawCircle(dotX, dotY, circleRadius, this.strokePaint);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // PixelFormat.TRANSLUCENT, so views behind this drawable are still drawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public boolean getPadding(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "padding");
        rect.set(this.padding);
        int ordinal = this.edge.ordinal();
        float offset = this.pointerOffset;
        // Starts from the padding rect, which this class only creates empty. It then adds
        // pointerOffset plus dot extent to the top for ordinal 0 or to the bottom for ordinal 1.
        // The cast truncates, so an extent of 15.6 reserves 15.
        if (ordinal != 0) {
            if (ordinal == 1) {
                rect.bottom += (int) (getDotExtent() + offset);
            }
        } else {
            rect.top += (int) (getDotExtent() + offset);
        }
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        this.width = rect.width();
        int ordinal = this.edge.ordinal();
        float offset = this.pointerOffset;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // This reads getBounds() rather than the rect argument; Drawable.setBounds stores the
            // new bounds before calling onBoundsChange, so the two agree there.
            float position = (getBounds().height() - offset) - getDotExtent();
            this.pointerPosition = position;
        } else {
            // Example: height 100, offset 8 and extent 8 give 116. draw subtracts offset and
            // extent again, so the bubble's bottom lands at 100.
            this.pointerPosition = getBounds().height() + offset + getDotExtent();
        }
        super.onBoundsChange(rect);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        // Any caller that sets alpha or a color filter on this drawable gets this error at run
        // time.
        throw new NotImplementedError("Alpha is not supported");
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        throw new NotImplementedError("ColorFilter is not supported");
    }
}

/*
 * Paints a CustomPatchFrameAsset around a rectangle. Each call builds a fresh d_2 layout for the
 * asset's mode and loads it with the target bounds and border thickness. It then draws each edge
 * group's middle tile and caps into the rectangles that layout computes. Drawing happens in
 * coordinates local to the target rectangle, so the clip area is shifted into the same space and
 * the canvas is restored at the end.
 */
package ly.img.android.pesdk.backend.frame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import geometry.FrameRectSet;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public final class b_2
{
    /**
     * Layout from the latest call to a; it holds until the next call.
     */
    public d_2 b;
    public final CustomPatchFrameAsset a_3;

    public b_2(final CustomPatchFrameAsset asset) {
        this.a_3 = asset;
    }

    /**
     * Border thickness example: a 400x300 rect with borderScale 0.1 gives ceil(0.1*300)=30 pixels
     * for every edge.
     */
    public final void a(final Canvas canvas, final Rect rect, final MultiRect multiRect, final float borderScale, final Paint paint) {
        // HorizontalInside maps to layout mode 0 and VerticalInside to 1. Any other mode keeps the
        // layout object from the previous call.
        switch (a_3.layoutMode) {
            case HorizontalInside:
                b = new d_2(a_3, 0);
                break;
            case VerticalInside:
                b = new d_2(a_3, 1);
                break;
            default:
                break;
        }
        canvas.save();
        canvas.translate((float)rect.left, (float)rect.top);
        final RectF clipRect = new RectF(multiRect);
        clipRect.offset((float)(-rect.left), (float)(-rect.top));
        // A pooled Rect holds the bounds moved to the origin; e copies it, so the Rect goes back
        // to the pool right away.
        final Rect localBounds = ly.img.android.pesdk.backend.model.chunk.RectPool.obtain();
        localBounds.set(rect);
        localBounds.offsetTo(0, 0);
        final c_2 edgeLayout = this.b;
        // Clearing the four cached sets forces them to be recomputed for the new bounds and
        // thickness.
        synchronized (edgeLayout) {
            edgeLayout.e.set(localBounds);
            edgeLayout.f = (float)Math.ceil(borderScale * Math.min(localBounds.width(), localBounds.height()));
            edgeLayout.d = null;
            edgeLayout.c = null;
            edgeLayout.b = null;
            edgeLayout.a = null;
        }
        ly.img.android.pesdk.backend.model.chunk.RectPool.recycle(localBounds);
        // Where rectangles overlap, edges drawn later paint over earlier ones, so the two branches
        // differ in which edges end up on top.
        if (a_3.layoutMode == FrameLayoutMode.HorizontalInside) {
            this.b(canvas, this.b.d(), a_3.rightImageGroup, clipRect, FrameBuildMode.Vertical, paint);
            this.b(canvas, this.b.c(), a_3.leftImageGroup, clipRect, FrameBuildMode.Vertical, paint);
            this.b(canvas, this.b.e(), a_3.topImageGroup, clipRect, FrameBuildMode.Horizontal, paint);
            this.b(canvas, this.b.b(), a_3.bottomImageGroup, clipRect, FrameBuildMode.Horizontal, paint);
        }
        else {
            this.b(canvas, this.b.e(), a_3.topImageGroup, clipRect, FrameBuildMode.Horizontal, paint);
            this.b(canvas, this.b.b(), a_3.bottomImageGroup, clipRect, FrameBuildMode.Horizontal, paint);
            this.b(canvas, this.b.d(), a_3.rightImageGroup, clipRect, FrameBuildMode.Vertical, paint);
            this.b(canvas, this.b.c(), a_3.leftImageGroup, clipRect, FrameBuildMode.Vertical, paint);
        }
        canvas.restore();
    }

    /**
     * Skips an edge that has no group or no rectangles. The middle tile is filled in the group's
     * mode along the edge's direction. Caps are always stretched and are drawn after the middle,
     * so they sit on top of it.
     */
    public final synchronized void b(final Canvas canvas, final FrameRectSet set, final FrameImageGroup frameImageGroup, final RectF clipRect, final FrameBuildMode frameBuildMode, final Paint paint) {
        if (frameImageGroup == null || set == null) {
            return;
        }
        final ImageTile midImageTile = frameImageGroup.midImageTile;
        if (midImageTile != null) {
            midImageTile.draw(canvas, set.midRect, frameImageGroup.midImageMode, frameBuildMode == FrameBuildMode.Horizontal, clipRect, paint);
        }
        final ImageTile startImageTile = frameImageGroup.startImageTile;
        if (startImageTile != null) {
            startImageTile.draw(canvas, set.startRect, clipRect, paint);
        }
        final ImageTile endImageTile = frameImageGroup.endImageTile;
        if (endImageTile != null) {
            endImageTile.draw(canvas, set.endRect, clipRect, paint);
        }
    }
}

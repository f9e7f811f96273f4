/*
 * Computes where each frame edge's caps and middle go: f lays out a horizontal edge at a given y,
 * and g a vertical edge at a given x. Mode 0 lets the top and bottom span the full width and fits
 * the sides between them. Any other mode lets the sides span the full height and fits the top and
 * bottom between them. In each mode only one direction calls the other (f calls c and d in a
 * nonzero mode, g calls e and b in mode 0), so the lazy getters never loop.
 */
package ly.img.android.pesdk.backend.frame;

import android.graphics.RectF;

import geometry.FrameRectSet;

public final class d_2 extends c_2
{
    /**
     * Layout mode, set by b_2: 0 for HorizontalInside, 1 for VerticalInside.
     */
    public final int g;
    public final CustomPatchFrameAsset h;

    public d_2(final CustomPatchFrameAsset asset, final int mode) {
        super();
        this.g = mode;
        this.h = asset;
    }

    /**
     * In a nonzero mode the row fits between the side middles. Their width equals the thickness,
     * since g in that mode always sets a middle rectangle.
     */
    public final FrameRectSet f(final FrameImageGroup frameImageGroup, final float offset) {
        if (this.g != 0) {
            final FrameRectSet set = new FrameRectSet();
            final FrameRectSet leftRect = this.c();
            final FrameRectSet rightRect = this.d();
            // Without a middle tile the set gets no rectangles, because the cap scale comes from
            // that tile.
            if (frameImageGroup != null && frameImageGroup.midImageTile != null) {
                float midLength = this.e.width() - leftRect.midRect.width() - rightRect.midRect.width();
                // Caps are scaled so that the middle tile's height matches the border thickness.
                final float scale = this.f / frameImageGroup.midImageTile.size().getHeight();
                float midStart = leftRect.midRect.width();
                // Example: thickness 30 and a middle tile 15 high give scale 2. A start cap 25
                // wide then takes 50 pixels and pushes the start of the middle 50 pixels right.
                if (frameImageGroup.startImageTile != null && frameImageGroup.endImageTile != null) {
                    final float startLength = (int)Math.floor(frameImageGroup.startImageTile.size().getWidth() * scale);
                    final float endLength = (int)Math.floor(frameImageGroup.endImageTile.size().getWidth() * scale);
                    midLength = midLength - startLength - endLength;
                    midStart += startLength;
                    set.startRect = a(leftRect.midRect.width(), offset, startLength, this.f);
                    set.endRect = a(this.e.width() - this.f - endLength, offset, endLength, this.f);
                }
                set.midRect = a(midStart, offset, midLength, this.f);
            }
            return set;
        }
        // Mode 0: the row spans the full width, and each cap keeps its own aspect ratio at the
        // thickness. For example, a 40x20 start cap at thickness 30 is floor(40*30/20)=60 wide.
        final FrameRectSet set2 = new FrameRectSet();
        float midLength = this.e.width();
        float startLength = 0.0f;
        // Caps are laid out only when both exist; otherwise the middle takes the whole width from
        // x 0.
        if (frameImageGroup != null && frameImageGroup.startImageTile != null && frameImageGroup.endImageTile != null) {
            startLength = (int)Math.floor(frameImageGroup.startImageTile.size().getWidth() * this.f / frameImageGroup.startImageTile.size().getHeight());
            final int endLengthPixels = (int)Math.floor(frameImageGroup.endImageTile.size().getWidth() * this.f / frameImageGroup.endImageTile.size().getHeight());
            final float endLength = endLengthPixels;
            midLength = midLength - startLength - endLength;
            set2.startRect = a(0.0f, offset, startLength, this.f);
            set2.endRect = a(this.e.width() - endLengthPixels, offset, endLength, this.f);
        }
        set2.midRect = a(startLength, offset, midLength, this.f);
        return set2;
    }

    /**
     * In a nonzero mode columns span the full height, and cap heights follow each cap's own aspect
     * ratio at the thickness.
     */
    public final FrameRectSet g(final FrameImageGroup frameImageGroup, final float offset) {
        if (this.g != 0) {
            final FrameRectSet set = new FrameRectSet();
            float midLength = this.e.height();
            float startLength = 0.0f;
            if (frameImageGroup != null && frameImageGroup.startImageTile != null && frameImageGroup.endImageTile != null) {
                final int startLengthPixels = (int)Math.floor(frameImageGroup.startImageTile.size().getHeight() * this.f / frameImageGroup.startImageTile.size().getWidth());
                final float endLength = (int)Math.floor(frameImageGroup.endImageTile.size().getHeight() * this.f / frameImageGroup.endImageTile.size().getWidth());
                startLength = startLengthPixels;
                midLength = midLength - startLength - endLength;
                set.startRect = a(offset, 0.0f, this.f, startLength);
                set.endRect = a(offset, this.e.height() - endLength, this.f, endLength);
            }
            set.midRect = a(offset, startLength, this.f, midLength);
            return set;
        }
        // Mode 0: the column fits between the top and bottom middles, which f always sets in this
        // mode.
        final FrameRectSet topRect = this.e();
        final FrameRectSet bottomRect = this.b();
        final FrameRectSet set2 = new FrameRectSet();
        if (frameImageGroup == null || frameImageGroup.midImageTile == null) {
            return set2;
        }
        float midLength = this.e.height() - topRect.midRect.height() - bottomRect.midRect.height();
        // Scale that fits the middle tile's width to the thickness; cap heights are scaled by it
        // as well.
        final float scale = this.f / frameImageGroup.midImageTile.size().getWidth();
        float midStart = topRect.midRect.height();
        if (frameImageGroup.startImageTile != null && frameImageGroup.endImageTile != null) {
            final float startLength = (int)Math.floor(frameImageGroup.startImageTile.size().getHeight() * scale);
            final float endLength = (int)Math.floor(frameImageGroup.endImageTile.size().getHeight() * scale);
            midLength = midLength - startLength - endLength;
            midStart += startLength;
            // Caps begin one thickness below the top and end one thickness above the bottom.
            set2.startRect = a(offset, this.f, this.f, startLength);
            set2.endRect = a(offset, this.e.height() - this.f - endLength, this.f, endLength);
        }
        set2.midRect = a(offset, midStart, this.f, midLength);
        return set2;
    }
}

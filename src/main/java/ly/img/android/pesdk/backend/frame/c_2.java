/*
 * Holds the layout state used by d_2: the bounds, the border thickness and four lazily computed
 * rectangle sets, one per edge. Each getter computes its set on first use through d_2's f or g and
 * caches it until b_2 clears the fields. The getters cast this to d_2, so any other subclass would
 * throw ClassCastException.
 */
package ly.img.android.pesdk.backend.frame;

import android.graphics.Rect;
import android.graphics.RectF;

import geometry.FrameRectSet;

public abstract class c_2
{
    /**
     * Bounds in local coordinates, with the origin at 0,0.
     */
    public final Rect e;
    /**
     * Border thickness in pixels, used for all four edges.
     */
    public float f;
    /**
     * Cache slots: a holds the top, b the left, c the right and d the bottom.
     */
    public FrameRectSet a;
    public FrameRectSet b;
    public FrameRectSet c;
    public FrameRectSet d;

    public c_2() {
        this.e = new Rect();
    }

    /**
     * Bottom edge: a horizontal set placed one thickness above the bottom; a height of 300 and a
     * thickness of 30 give offset 270. Both mode branches make the same call, because d_2 itself
     * branches on the mode.
     */
    public final FrameRectSet b() {
        FrameRectSet frameRectSet;
        if ((frameRectSet = this.d) == null) {
            final d_2 edgeLayout = (d_2)this;
            final int mode = edgeLayout.g;
            final Rect bounds = edgeLayout.e;
            final CustomPatchFrameAsset asset = edgeLayout.h;
            if (mode != 0) {
                frameRectSet = edgeLayout.f(asset.bottomImageGroup, bounds.height() - edgeLayout.f);
            }
            else {
                frameRectSet = edgeLayout.f(asset.bottomImageGroup, bounds.height() - edgeLayout.f);
            }
        }
        return this.d = frameRectSet;
    }

    /**
     * Left edge, a vertical set at x 0.
     */
    public final FrameRectSet c() {
        FrameRectSet frameRectSet;
        if ((frameRectSet = this.b) == null) {
            final d_2 edgeLayout = (d_2)this;
            final int mode = edgeLayout.g;
            final CustomPatchFrameAsset asset = edgeLayout.h;
            if (mode != 0) {
                frameRectSet = edgeLayout.g(asset.leftImageGroup, 0.0f);
            }
            else {
                frameRectSet = edgeLayout.g(asset.leftImageGroup, 0.0f);
            }
        }
        return this.b = frameRectSet;
    }

    /**
     * Right edge, at x equal to the width minus the thickness.
     */
    public final FrameRectSet d() {
        FrameRectSet rightRect;
        if ((rightRect = this.c) == null) {
            final d_2 edgeLayout = (d_2)this;
            final int mode = edgeLayout.g;
            final Rect bounds = edgeLayout.e;
            final CustomPatchFrameAsset asset = edgeLayout.h;
            if (mode != 0) {
                rightRect = edgeLayout.g(asset.rightImageGroup, bounds.width() - edgeLayout.f);
            }
            else {
                rightRect = edgeLayout.g(asset.rightImageGroup, bounds.width() - edgeLayout.f);
            }
        }
        return this.c = rightRect;
    }

    /**
     * Top edge, a horizontal set at y 0.
     */
    public final FrameRectSet e() {
        FrameRectSet frameRectSet;
        if ((frameRectSet = this.a) == null) {
            final d_2 edgeLayout = (d_2)this;
            final int mode = edgeLayout.g;
            final CustomPatchFrameAsset asset = edgeLayout.h;
            if (mode != 0) {
                frameRectSet = edgeLayout.f(asset.topImageGroup, 0.0f);
            }
            else {
                frameRectSet = edgeLayout.f(asset.topImageGroup, 0.0f);
            }
        }
        return this.a = frameRectSet;
    }

    /**
     * Builds a rectangle from its origin and size rather than from its four edges.
     */
    public static RectF a(final float left, final float top, final float width, final float height) {
        return new RectF(left, top, width + left, height + top);
    }
}

/*
 * Stand-in for the photo editor SDK's scissor state of a GL context (not served, not in the tree): whether
 * a scissor area is in use and its test switched on; the context's current one is kept per context
 * (DEFAULT, none, until one is set). A layer's own scissor keeps an area given in the coordinates of the region
 * that the viewport shows, and while enabled limits drawing to it.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public final class GlClearScissor {
    public static final GlClearScissor DEFAULT = new GlClearScissor(false, false);
    public static final GlViewportDelegate<GlClearScissor> currentScissorDelegate = new GlViewportDelegate<>(() -> DEFAULT);

    public final boolean enabled;
    public final boolean scissorEnabled;

    /** A layer's own scissor, none in use until it is set. */
    public GlClearScissor() {
        this(false, false);
    }

    public GlClearScissor(boolean enabled, boolean scissorEnabled) {
        this.enabled = enabled;
        this.scissorEnabled = scissorEnabled;
    }

    /** The area as fractions of the viewport (whose first row is the region's top, as GlRect draws): x, y, width, height. */
    private final float[] area = {0f, 0f, 1f, 1f};

    /** The area to draw in, given in the coordinates of the region that the viewport shows. */
    public void set(MultiRect area, MultiRect region) {
        this.area[0] = (area.getLeft() - region.getLeft()) / region.getWidth();
        this.area[1] = (area.getTop() - region.getTop()) / region.getHeight();
        this.area[2] = area.getWidth() / region.getWidth();
        this.area[3] = area.getHeight() / region.getHeight();
    }

    public void enable() {
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        GLES20.glScissor(viewport[0] + Math.round(area[0] * viewport[2]), viewport[1] + Math.round(area[1] * viewport[3]),
                Math.round(area[2] * viewport[2]), Math.round(area[3] * viewport[3]));
    }

    public void disable() {
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }
}

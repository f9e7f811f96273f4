/*
 * Stand-in for the photo editor SDK's scissor state of a GL context (not served, not in the tree): whether
 * a scissor area is in use and its test switched on; the context's current one is kept per context
 * (DEFAULT, none, until one is set). A layer's own scissor is set to an area of a reference rect, placed in the
 * current viewport as that rect fills it; enabled, it restricts drawing to it until it is disabled.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public final class GlClearScissor {
    public static final GlClearScissor DEFAULT = new GlClearScissor(false, false);
    public static final GlViewportDelegate<GlClearScissor> currentScissorDelegate = new GlViewportDelegate<>(() -> DEFAULT);

    public boolean enabled;
    public boolean scissorEnabled;
    private final float[] area = {0f, 0f, 1f, 1f};
    private GlClearScissor previous;

    /** A layer's own scissor, none in use until it is set. */
    public GlClearScissor() {
        this(false, false);
    }

    public GlClearScissor(boolean enabled, boolean scissorEnabled) {
        this.enabled = enabled;
        this.scissorEnabled = scissorEnabled;
    }

    /** The area, in the pixels of the reference rect that the viewport shows. */
    public void set(MultiRect area, MultiRect reference) {
        this.area[0] = (area.getLeft() - reference.getLeft()) / reference.getWidth();
        this.area[1] = (area.getTop() - reference.getTop()) / reference.getHeight();
        this.area[2] = (area.getRight() - reference.getLeft()) / reference.getWidth();
        this.area[3] = (area.getBottom() - reference.getTop()) / reference.getHeight();
    }

    public void enable() {
        previous = currentScissorDelegate.getValue(null, null);
        enabled = scissorEnabled = true;
        currentScissorDelegate.setValue(null, null, this);
        GlViewport viewport = GlViewport.current.getValue(null, null);
        int width = viewport != null ? viewport.width : 0;
        int height = viewport != null ? viewport.height : 0;
        int left = Math.round(area[0] * width);
        int right = Math.round(area[2] * width);
        // GL counts rows from the bottom
        int bottom = Math.round((1f - area[3]) * height);
        int top = Math.round((1f - area[1]) * height);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        GLES20.glScissor(left, bottom, right - left, top - bottom);
    }

    public void disable() {
        enabled = scissorEnabled = false;
        GlClearScissor before = previous != null ? previous : DEFAULT;
        previous = null;
        currentScissorDelegate.setValue(null, null, before);
        if (!before.enabled || !before.scissorEnabled) {
            GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        }
    }
}

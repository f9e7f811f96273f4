/*
 * Stand-in for the photo editor SDK's GL viewport (not served, not in the tree): a size set as the
 * context's viewport; enabling it with save keeps the context's viewport before it (the current one is
 * kept per context, none at first: the tree's GlViewportCurrentViewport), which restore sets again.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

public final class GlViewport {
    static final GlViewportDelegate<GlViewport> current = new GlViewportDelegate<>(GlViewportCurrentViewportKt.getGlViewportCurrentViewport());

    public int width;
    public int height;
    private GlViewport previous;
    private boolean saved;

    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void enable(boolean save) {
        saved = save;
        if (save) {
            previous = current.getValue(null, null);
        }
        current.setValue(null, null, this);
        GLES20.glViewport(0, 0, width, height);
    }

    public void restore() {
        if (saved) {
            saved = false;
            GlViewport before = previous;
            previous = null;
            current.setValue(null, null, before);
            if (before != null) {
                GLES20.glViewport(0, 0, before.width, before.height);
            }
        }
    }
}

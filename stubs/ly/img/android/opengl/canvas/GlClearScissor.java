/*
 * Stand-in for the photo editor SDK's scissor state of a GL context (not served, not in the tree): whether
 * a scissor area is in use and its test switched on; the context's current one is kept per context
 * (DEFAULT, none, until one is set).
 */
package ly.img.android.opengl.canvas;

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
}

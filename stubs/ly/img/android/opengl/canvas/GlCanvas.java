/*
 * Stand-in for the photo editor SDK's GL drawing target (not served, not in the tree): the scissor state it
 * draws with and whether it is cleared before drawing. Only made by the tree's code, never drawn with.
 */
package ly.img.android.opengl.canvas;

public final class GlCanvas {
    public final GlClearScissor scissor;
    public final boolean clearFirst;

    public GlCanvas(GlClearScissor scissor, boolean clearFirst) {
        this.scissor = scissor;
        this.clearFirst = clearFirst;
    }
}

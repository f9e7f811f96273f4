/*
 * Stand-in for the photo editor SDK's PNG preparation program (not served, not in the tree): draws its input image
 * over the whole viewport with red and blue swapped, so that the pixels read back from the frame buffer are in
 * the order a Bitmap takes. useProgram makes it current, the image is bound to its u_image sampler, draw draws
 * the viewport. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.programs;

import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.u_2;

public class GlProgramPreparePNGData extends GlProgram {
    /** The location of u_image, -1 until looked up. */
    public int imageUniformHandle = -1;

    public GlProgramPreparePNGData() {
        super(new u_2("attribute vec4 a_position;\nattribute vec2 a_texCoord;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord;\n}"),
                new f_2("precision mediump float;\nuniform #INPUT_TYPE u_image;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    gl_FragColor = texture2D(u_image, v_texCoord).bgra;\n}"));
    }

    @Override
    public void h() {
        imageUniformHandle = -1;
    }

    public final int getUniform(String name) {
        return getUniformLocation(name);
    }

    public final void draw() {
        blitToViewPort();
    }
}

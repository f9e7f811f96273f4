/*
 * Stand-in for the photo editor SDK's JPEG preparation program (not served, not in the tree): draws its input
 * image over the whole viewport as Y, Cb, Cr (JFIF, full range) in the first three bytes of each pixel, the
 * order the JPEG encoder (NativeJpeg) reads them in. useProgram makes it current, the image is bound to its
 * u_image sampler, draw draws the viewport. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.programs;

import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.u_2;

public class GlProgramShiftOrderAndConvertToYUV extends GlProgram {
    /** The location of u_image, -1 until looked up. */
    public int imageUniformHandle = -1;

    public GlProgramShiftOrderAndConvertToYUV() {
        super(new u_2("attribute vec4 a_position;\nattribute vec2 a_texCoord;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord;\n}"),
                new f_2("precision mediump float;\nuniform #INPUT_TYPE u_image;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    vec4 c = texture2D(u_image, v_texCoord);\n"
                        + "    float y = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
                        + "    gl_FragColor = vec4(y, (c.b - y) * 0.564 + 0.5, (c.r - y) * 0.713 + 0.5, 1.0);\n}"));
    }

    @Override
    public void h() {
        imageUniformHandle = -1;
    }

    public final void draw() {
        blitToViewPort();
    }
}

/*
 * Stand-in for the photo editor SDK's frame program (not served, in no file): the frame's image (u_image) drawn
 * through a colour matrix (u_colorMatrix, 4x4) and offset (u_colorOffset), which the frame layer fills from the
 * frame's opacity. The locations its caller looks up and the matrix it fills are kept in its fields. Robolectric
 * has no GL, so nothing draws there.
 */
package ly.img.android.pesdk.backend.programs;

import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.u_2;

public class GlProgramFrameOpacity extends GlProgram {
    public int imageLocation = -1, colorMatrixLocation = -1, colorOffsetLocation = -1;
    /** The 4x4 colour matrix handed to u_colorMatrix. */
    public final float[] colorMatrix = new float[16];

    public GlProgramFrameOpacity() {
        super(new u_2("attribute vec4 a_position;\nattribute vec2 a_texCoord;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord;\n}"),
                new f_2("precision mediump float;\nuniform #INPUT_TYPE u_image;\nuniform mat4 u_colorMatrix;\n"
                        + "uniform vec4 u_colorOffset;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    vec4 color = texture2D(u_image, v_texCoord);\n"
                        + "    gl_FragColor = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);\n}"));
    }

    @Override
    public void h() {
        imageLocation = -1;
        colorMatrixLocation = -1;
        colorOffsetLocation = -1;
    }
}

/*
 * Passes a GLSL vertex and fragment source pair to the superclass constructor for a color-matrix
 * pass. The fragment stage removes premultiplied alpha, applies u_colorMatrix plus u_colorOffset,
 * clamps to 0..1 and premultiplies again. The three location fields start at -1, and h() sets them
 * back to -1.
 */
package colormatrix;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;

public final class ColorMatrixShader extends r_2 {

    /**
     * Passes the position through unchanged and forwards only the xy of each texture coordinate.
     */
    private static final String VERTEX_SHADER_SOURCE = ""
            + "attribute vec4 a_position;\n"
            + "attribute vec4 a_texCoord;\n"
            + "attribute vec4 a_backgroundTexCoord;\n"
            + "\n"
            + "varying vec2 v_texCoord;\n"
            + "varying vec2 v_backgroundTexCoord;\n"
            + "\n"
            + "void main() {\n"
            + "    gl_Position = a_position;\n"
            + "    v_texCoord = a_texCoord.xy;\n"
            + "    v_backgroundTexCoord = a_backgroundTexCoord.xy;\n"
            + "}";

    /**
     * Example: premultiplied (0.4, 0.2, 0, 0.5) becomes (0.8, 0.4, 0, 0.5) once alpha is divided
     * out. An identity matrix with offset (0.1, 0, 0, 0) gives (0.9, 0.4, 0, 0.5), and
     * premultiplying gives (0.45, 0.2, 0, 0.5).
     */
    private static final String FRAG_SHADER_SOURCE = ""
            + "precision mediump float;\n"
            + "\n"
            + "uniform mediump #INPUT_TYPE u_image;\n"
            + "uniform mat4 u_colorMatrix;\n"
            + "uniform vec4 u_colorOffset;\n"
            + "\n"
            + "varying vec2 v_texCoord;\n"
            + "\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(u_image, v_texCoord);\n"
            + "\n"
            + "    color.rgb /= color.a; // Undo premultiply alpha\n"
            + "\n"
            + "    // Apply Color Matrix\n"
            + "    color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);\n"
            + "\n"
            + "    color.rgb *= color.a; // Do premultiply alpha\n"
            + "\n"
            + "    gl_FragColor = color;\n"
            + "}";

    public int positionLocation = -1;
    public int texCoordLocation = -1;
    public int imageLocation = -1;

    /**
     * Sixteen floats, the size of one mat4, all zero at first.
     */
    public final float[] colorMatrix = new float[16];

    public ColorMatrixShader() {
        super(new u_2(VERTEX_SHADER_SOURCE), new f_2(FRAG_SHADER_SOURCE));
    }

    @Override
    public final void h() {
        positionLocation = -1;
        texCoordLocation = -1;
        imageLocation = -1;
    }

}

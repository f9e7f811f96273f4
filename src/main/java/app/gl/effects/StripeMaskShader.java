/*
 * Builds a program that recolors an image with a color matrix, optionally cuts it by a mask's
 * alpha, and paints diagonal stripes wherever the background coordinate falls outside 0..1. The
 * vertex stage passes two coordinate sets through. v_texCoord samples the image and mask, and
 * v_backgroundTexCoord drives the inside/outside test and the stripe pattern. The class holds
 * eight uniform handle fields that start at -1 and are reset by h, plus a 16-float buffer.
 */
package app.gl.effects;

import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.canvas.f_2;

public final class StripeMaskShader extends r_2 {

    /**
     * The color matrix is applied as color * u_colorMatrix on unpremultiplied values. u_applyMask
     * must be exactly 1 for all four channels to be multiplied by the mask alpha.
     * u_outsideRangeRect maps background coordinates into stage space: with rect (0.1, 0.2, 0.5,
     * 0.5), (0, 0) becomes (0.1, 0.2). Stripes are drawn while 50 * (x * aspect + y) mod 2 stays
     * below 1.5, so each period of 0.04 is 75 percent line and 25 percent gap. Outside pixels get
     * transparency or the line color scaled by image alpha; inside pixels keep the masked color.
     */
    public StripeMaskShader() {
        super(new u_2(
                        "attribute vec4 a_position;\n" +
                        "attribute vec4 a_texCoord;\n" +
                        "attribute vec4 a_backgroundTexCoord;\n" +
                        "\n" +
                        "varying vec2 v_texCoord;\n" +
                        "varying vec2 v_backgroundTexCoord;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    gl_Position = a_position;\n" +
                        "    v_texCoord = a_texCoord.xy;\n" +
                        "    v_backgroundTexCoord = a_backgroundTexCoord.xy;\n" +
                        "}"),
                new f_2(
                        "precision mediump float;\n" +
                        "\n" +
                        "uniform mediump #INPUT_TYPE u_image;\n" +
                        "uniform sampler2D u_maskTexture;\n" +
                        "uniform int u_applyMask;\n" +
                        "\n" +
                        "uniform mat4 u_colorMatrix;\n" +
                        "uniform vec4 u_colorOffset;\n" +
                        "\n" +
                        "uniform vec4 u_outsideLineColor;\n" +
                        "uniform vec4 u_outsideRangeRect; //(left, top, width, height)\n" +
                        "uniform float u_outsideLineAspect;\n" +
                        "\n" +
                        "varying vec2 v_texCoord;\n" +
                        "varying vec2 v_backgroundTexCoord;\n" +
                        "\n" +
                        "const float lineCount   = 50.0;\n" +
                        "const float lineWeight  = 1.5;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec4 color = texture2D(u_image, v_texCoord);\n" +
                        "\n" +
                        "    color.rgb /= color.a; // Undo premultiply alpha\n" +
                        "\n" +
                        "    // Apply Color Matrix\n" +
                        "    color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);\n" +
                        "\n" +
                        "    color.rgb *= color.a; // Do premultiply alpha\n" +
                        "\n" +
                        "    // Apply mask\n" +
                        "    if (u_applyMask == 1) {\n" +
                        "        vec4 maskColor = clamp(texture2D(u_maskTexture, v_texCoord), 0.0, 1.0);\n" +
                        "        color = color.rgba * maskColor.a;\n" +
                        "    }\n" +
                        "\n" +
                        "    // Calculate outside stripes\n" +
                        "    vec2 fullStageCoords = (v_backgroundTexCoord.xy * u_outsideRangeRect.zw) + u_outsideRangeRect.xy;\n" +
                        "    bool vis = lineWeight > mod(lineCount * (fullStageCoords.x * u_outsideLineAspect + fullStageCoords.y), 2.0);\n" +
                        "\n" +
                        "    // Check if outside\n" +
                        "    gl_FragColor = mix(\n" +
                        "        color,\n" +
                        "        mix(\n" +
                        "          vec4(0.,0.,0., 0.),\n" +
                        "          clamp(u_outsideLineColor * color.a, 0.0, 1.0),\n" +
                        "          float(vis)\n" +
                        "        ),\n" +
                        "        float(\n" +
                        "            v_backgroundTexCoord.x < 0.0 || // Left\n" +
                        "            v_backgroundTexCoord.y < 0.0 || // Top\n" +
                        "            v_backgroundTexCoord.x > 1.0 || // Right\n" +
                        "            v_backgroundTexCoord.y > 1.0    // Bottom\n" +
                        "        )\n" +
                        "    );\n" +
                        "\n" +
                        "}"));
    }

    /**
     * Cached handles, where -1 means not fetched yet.
     */
    public int imageHandle = -1;
    public int maskTextureHandle = -1;
    public int applyMaskHandle = -1;
    public int colorMatrixHandle = -1;
    public int colorOffsetHandle = -1;
    public int outsideLineColorHandle = -1;
    public int outsideRangeRectHandle = -1;
    public int outsideLineAspectHandle = -1;
    /**
     * Sixteen floats, the size of one mat4 upload such as u_colorMatrix.
     */
    public final float[] matrixValues = new float[16];

    /**
     * Returns all eight handles to -1. matrixValues is left as it is.
     */
    @Override
    public final void h() {
        imageHandle = -1;
        maskTextureHandle = -1;
        applyMaskHandle = -1;
        colorMatrixHandle = -1;
        colorOffsetHandle = -1;
        outsideLineColorHandle = -1;
        outsideRangeRectHandle = -1;
        outsideLineAspectHandle = -1;
    }


}

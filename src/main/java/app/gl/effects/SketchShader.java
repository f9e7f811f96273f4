/*
 * Builds a program that turns an image into a black-and-white pen sketch. Sobel edges and diagonal
 * hatching in dark areas become black, and everything else becomes white. The fragment stage works
 * in pixel coordinates by scaling v_texCoord by the width and height uniforms, and getColorAt
 * divides back to texture space for each of its nine samples. The class caches four uniform
 * handles in fields that start at -1, and h sets them back to -1.
 */
package app.gl.effects;

import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.canvas.f_2;

public final class SketchShader extends r_2 {

    /**
     * Every threshold is scaled by (2 - intensity). At intensity 1 the factor is 1: an edge must
     * exceed 0.4, lum below 0.38 starts hatching, below 0.25 adds denser hatching, and below 0.18
     * is solid black. At intensity 0 each threshold doubles, so more pixels turn black. With delta
     * 10, a pixel is on a stroke when |flippedX - y| mod 10 is at most 1.5, which is 15 percent of
     * each period. The output bools become 1.0 or 0.0, with alpha fixed at 1.
     */
    public SketchShader() {
        super(new u_2(
                        "attribute vec4 a_position;\n" +
                        "attribute vec4 a_texCoord;\n" +
                        "\n" +
                        "varying highp vec2 v_texCoord;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    gl_Position = a_position;\n" +
                        "    v_texCoord = a_texCoord.xy;\n" +
                        "}"),
                new f_2(
                        "precision mediump float;\n" +
                        "\n" +
                        "varying vec2 v_texCoord;\n" +
                        "uniform #INPUT_TYPE u_image;\n" +
                        "\n" +
                        "uniform float width;\n" +
                        "uniform float height;\n" +
                        "uniform float delta;\n" +
                        "\n" +
                        "uniform float intensity;\n" +
                        "\n" +
                        "const float EPSILON = 0.0000001;\n" +
                        "const vec3 weights = vec3(0.3, 0.59, 0.1);\n" +
                        "\n" +
                        "vec4 getColorAt(float x, float y) {\n" +
                        "    return clamp(texture2D(u_image, vec2(x, y) / vec2(width, height)), 0.0, 1.0);\n" +
                        "}\n" +
                        "\n" +
                        "void main() {\n" +
                        "\n" +
                        "  float x = v_texCoord.x * float(width);\n" +
                        "  float y = v_texCoord.y * float(height);\n" +
                        "\n" +
                        "  vec4 color = getColorAt(x, y);\n" +
                        "\n" +
                        "  float lum = clamp(dot(color.rgb, weights), 0.0, 1.0);\n" +
                        "\n" +
                        "  // sample neightbors\n" +
                        "  vec3 topLeft  = getColorAt(x - 1.0, y - 1.0).rgb;\n" +
                        "  vec3 top      = getColorAt(x      , y - 1.0).rgb;\n" +
                        "  vec3 topRight = getColorAt(x + 1.0, y - 1.0).rgb;\n" +
                        "\n" +
                        "  vec3 bottomLeft  = getColorAt(x - 1.0, y + 1.0).rgb;\n" +
                        "  vec3 bottom      = getColorAt(x      , y + 1.0).rgb;\n" +
                        "  vec3 bottomRight = getColorAt(x + 1.0, y + 1.0).rgb;\n" +
                        "\n" +
                        "  vec3 left  = getColorAt(x - 1.0, y).rgb;\n" +
                        "  vec3 right = getColorAt(x + 1.0, y).rgb;\n" +
                        "\n" +
                        "  float horizontalSobel = dot( topLeft + 2.0 * top  + topRight   - bottomLeft - 2.0 * bottom - bottomRight, weights);\n" +
                        "  float verticalSobel   = dot(-topLeft - 2.0 * left - bottomLeft + topRight   + 2.0 * right  + bottomRight, weights);\n" +
                        "  float edge = sqrt(horizontalSobel * horizontalSobel + verticalSobel * verticalSobel);\n" +
                        "\n" +
                        "  float flippedX = height - x - 1.0;\n" +
                        "\n" +
                        "  bool isPixelBlack =\n" +
                        "      // filter noise\n" +
                        "      (edge > 0.4 * (2.0 - intensity))\n" +
                        "      // if dark enough use first hatch stage, that is strokes with distance of 'delta'.\n" +
                        "      || (lum < 0.38 * (2.0 - intensity) && mod(abs(flippedX - y), delta) <= 1.5)\n" +
                        "      // if even darker use second hatch stage, that is strokes with distance of a third 'delta'.\n" +
                        "      || (lum < 0.25 * (2.0 - intensity) && mod(abs(flippedX - y), delta * 0.3) <= 1.5)\n" +
                        "      // if too dark, just output black\n" +
                        "      || (lum < 0.18 * (2.0 - intensity));\n" +
                        "\n" +
                        "  vec4 outputColor = vec4(\n" +
                        "      !isPixelBlack,\n" +
                        "      !isPixelBlack,\n" +
                        "      !isPixelBlack,\n" +
                        "      1.0\n" +
                        "  );\n" +
                        "\n" +
                        "  gl_FragColor = outputColor;\n" +
                        "}"));
    }

    /**
     * Cached handles, where -1 means not fetched yet.
     */
    public int imageHandle = -1, widthHandle = -1, heightHandle = -1, deltaHandle = -1;

    /**
     * Returns the four handles to -1 so the next use fetches them again through g.
     */
    @Override
    public final void h() {
        imageHandle = -1;
        widthHandle = -1;
        heightHandle = -1;
        deltaHandle = -1;
    }

}

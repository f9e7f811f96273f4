/*
 * Builds a clarity program that raises local contrast in the mid-tones and then applies a 4x5
 * Android ColorMatrix, and loads that matrix into its uniforms. The fragment stage compares each
 * pixel with the 3x3 box average around it and adds back the positive part of the difference,
 * scaled by u_clarity. It then lifts mid-tone exposure and applies u_colorMatrix plus
 * u_colorOffset, all on unpremultiplied color, premultiplying again at the end. Uniform handles
 * are cached in fields that start at -1, are filled from g on first use and are cleared by h.
 */
package app.gl.effects;

import android.graphics.ColorMatrix;
import android.opengl.GLES20;

import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.canvas.f_2;

public final class ClarityShader extends r_2 {


    /**
     * Holds the 4x4 multiplier part of the ColorMatrix in the order glUniformMatrix4fv reads it.
     * The array is reused, and each applyColorMatrix call overwrites it.
     */
    public final float[] matrixValues = new float[16];

    /**
     * With frequenceFactor 1 and u_clarity 1, the difference from the neighborhood average is
     * scaled by 3.7 and clamped to 0..10. Only pixels brighter than their surroundings gain, and
     * exposure multiplies rgb by 2^0.27, about 1.21. With u_clarity -1 the scale flips sign, so
     * pixels darker than their surroundings gain instead, and exposure uses 2^-0.27, about 0.83.
     * The gray value is held in 0.111111..0.999999 before frequenceFactor is computed.
     */
    public ClarityShader() {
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
                        "// Input Image with config WRAP_S and WRAP_T: CLAMP_TO_EDGE\n" +
                        "uniform #INPUT_TYPE u_image;\n" +
                        "\n" +
                        "// Size of one pixel == vec2(1.0 / u_image.width, 1.0 / u_image.height)\n" +
                        "uniform vec2 u_pixelDimension;\n" +
                        "\n" +
                        "// Range (-1.0 - 1.0)\n" +
                        "uniform float u_clarity;\n" +
                        "\n" +
                        "varying vec2 v_texCoord;\n" +
                        "\n" +
                        "uniform mat4 u_colorMatrix;\n" +
                        "uniform vec4 u_colorOffset;\n" +
                        "\n" +
                        "const float EPSILON = 0.000001;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec4 color = texture2D(u_image, v_texCoord);\n" +
                        "\n" +
                        "    vec4 mergedColor = color;\n" +
                        "    mergedColor += texture2D(u_image, v_texCoord + vec2(-u_pixelDimension.x, -u_pixelDimension.y));\n" +
                        "    mergedColor += texture2D(u_image, v_texCoord + vec2(-u_pixelDimension.x,                 0.0));\n" +
                        "    mergedColor += texture2D(u_image, v_texCoord + vec2(-u_pixelDimension.x,  u_pixelDimension.y));\n" +
                        "\n" +
                        "    mergedColor += texture2D(u_image, v_texCoord + vec2(                0.0, -u_pixelDimension.y));\n" +
                        "    mergedColor += texture2D(u_image, v_texCoord + vec2(                0.0,  u_pixelDimension.y));\n" +
                        "\n" +
                        "    mergedColor += texture2D(u_image, v_texCoord + vec2( u_pixelDimension.x, -u_pixelDimension.y));\n" +
                        "    mergedColor += texture2D(u_image, v_texCoord + vec2( u_pixelDimension.x,                 0.0));\n" +
                        "    mergedColor += texture2D(u_image, v_texCoord + vec2( u_pixelDimension.x,  u_pixelDimension.y));\n" +
                        "\n" +
                        "    mergedColor /= 9.0;\n" +
                        "\n" +
                        "    color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha\n" +
                        "    mergedColor.rgb /= max(mergedColor.a, EPSILON); // Revert premultiplied alpha\n" +
                        "\n" +
                        "    float grayValue = clamp(color.r * 0.3 + color.g * 0.59 + color.b * 0.1, 0.111111, 0.999999);\n" +
                        "    // 1.0 and 0.0 result in white not black, therefore we clamp\n" +
                        "\n" +
                        "    // Here we create a function that will map values below 0.1 to 0. Values above 0.2 will be mapped to 1,\n" +
                        "    // and for values between 0.1 and 0.2 it will produce a gradient.\n" +
                        "    // The funtion is mirror at 0.5, meaning values between 0.8 and 0.9 will result in a decending gradient.\n" +
                        "    // And values above 0.9 will be mapped to 0.\n" +
                        "    float frequenceFactor = min(smoothstep(1.0 - grayValue, 0.0, 0.11), smoothstep(grayValue, 0.0, 0.11));\n" +
                        "\n" +
                        "    // here we apply the high pass filter. Its strength is determined by the uniform ,\n" +
                        "    // and the frequence factor. That means the only the mid tones are affected by this filter.\n" +
                        "    // Clarity input is ranging from -1 to 1. But we want to strengthen the effect.\n" +
                        "    // Therefore we see this little magic number '3.7'.\n" +
                        "    color = clamp(color + clamp((color - mergedColor) * u_clarity * 3.7 * frequenceFactor, 0.0, 10.0), 0.0, 1.0);\n" +
                        "\n" +
                        "    // apply exposure but only to the mid tones.\n" +
                        "    color.rgb = color.rgb * pow(2.0, u_clarity * 0.27 * frequenceFactor);\n" +
                        "\n" +
                        "    // apply contrast and desaturation matrix\n" +
                        "\n" +
                        "\n" +
                        "    color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);\n" +
                        "\n" +
                        "    color.rgb *= color.a; // Do premultiplie alpha\n" +
                        "\n" +
                        "    gl_FragColor = clamp(color, 0.0, 1.0);\n" +
                        "}"));
    }

    /**
     * Cached uniform handles, where -1 means not fetched yet. Only colorMatrixHandle and
     * colorOffsetHandle are filled in this class, by applyColorMatrix.
     */
    public int imageHandle = -1, pixelDimensionHandle = -1, colorMatrixHandle = -1, clarityHandle = -1, colorOffsetHandle = -1;

    /**
     * Sets all five handles back to -1 so each is fetched again through g on its next use.
     */
    @Override
    public final void h() {
        imageHandle = -1;
        pixelDimensionHandle = -1;
        colorMatrixHandle = -1;
        clarityHandle = -1;
        colorOffsetHandle = -1;
    }


    /**
     * Expects the 20-value row-major array from ColorMatrix.getArray(). Each row holds four
     * multipliers for R, G, B and A, followed by an offset on the 0..255 scale.
     */
    public void applyColorMatrix(final ColorMatrix matrix) {
        final float[] m = matrix.getArray();


        // transpose the color matrix, so we can apply it in the form color x matrix
        System.arraycopy(m, 0, matrixValues, 0, 4);
        // The four multipliers of row i start at index 5*i and land at 4*i, skipping the offset
        // column. Uploaded with transpose false, GLSL reads each group of four as a column. So
        // color * u_colorMatrix makes output channel i the dot product of color with row i, the
        // same way ColorMatrix computes R', G', B' and A'.
        System.arraycopy(m, 5, matrixValues, 4, 4);
        System.arraycopy(m, 10, matrixValues, 8, 4);
        System.arraycopy(m, 15, matrixValues, 12, 4);


        if (colorMatrixHandle == -1) {
            colorMatrixHandle = g("u_colorMatrix");
        }
        // Must run with this program current, since glUniform calls write to the program in use.
        GLES20.glUniformMatrix4fv(colorMatrixHandle, 1, false, matrixValues, 0);


        // The fifth entry of each row is an offset on the 0..255 scale. Dividing by 255 puts it on
        // the shader's 0..1 scale, so an offset of 51 adds 0.2.
        final float r = m[4] / 255f;
        // This local float named g does not hide the method g called below, because Java keeps
        // method names and variable names apart.
        final float g = m[9] / 255f;
        final float b = m[14] / 255f;
        final float a = m[19] / 255f;

        if (colorOffsetHandle == -1) {
            colorOffsetHandle = g("u_colorOffset");
        }
        GLES20.glUniform4f(colorOffsetHandle, r, g, b, a);
    }
}

/*
 * Builds a GL program that applies a chain of photo adjustments to an image in one fragment pass,
 * and uploads the color-matrix step from an Android ColorMatrix. Each uniform location is cached
 * in a field that starts at -1. setColorMatrix looks its two locations up through g on first use,
 * and h puts every location field back to -1 so they are looked up again. The shader undoes
 * premultiplied alpha before adjusting and premultiplies again before writing.
 */
package app.gl.effects;

import android.graphics.ColorMatrix;
import android.opengl.GLES20;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;

public final class ColorAdjustProgram extends r_2 {
    public int blacksLocation = -1;
    public int colorMatrixLocation = -1;
    /**
     * A reused 16-float buffer for the 4x4 part of the matrix, so setColorMatrix creates no array
     * of its own per call.
     */
    public final float[] colorMatrixValues = new float[16];
    public int colorOffsetLocation = -1;
    public int gammaLocation = -1;
    public int highlightsLocation = -1;
    public int imageLocation = -1;
    public int shadowsLocation = -1;
    public int temperatureLocation = -1;
    public int whitesLocation = -1;

    public ColorAdjustProgram() {
        // The steps run in this order: temperature, gamma, shadows and highlights, color matrix
        // plus offset, then whites and blacks. The matrix step always runs, and each other step
        // runs only when its uniform is off its neutral value, which is 0, or 1 for gamma.
        // Example: u_gamma 2 raises each channel to the power 0.5, so 0.25 becomes 0.5. Example:
        // u_blacks 0.2 with u_whites 0 maps 0..1 onto 0.1..1, so 0.5 becomes 0.55.
        super(new u_2("attribute vec4 a_position;\nattribute vec4 a_texCoord;\n\nvarying highp vec2 v_texCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n}"), new f_2("precision mediump float;\n\nvarying vec2 v_texCoord;\nuniform #INPUT_TYPE u_image;\n\nuniform float u_blacks;\nuniform float u_whites;\nuniform float u_temperature;\n\nuniform float u_gamma;\nuniform float u_shadows;\nuniform float u_highlights;\n\nuniform mat4 u_colorMatrix;\nuniform vec4 u_colorOffset;\n\nconst float EPSILON = 0.0000001;\n\nconst mediump vec3 warmFilter = vec3(0.93, 0.54, 0.0);\nconst mediump mat3 RGBtoYIQ = mat3(0.299, 0.587, 0.114, 0.596, -0.274, -0.322, 0.212, -0.523, 0.311);\nconst mediump mat3 YIQtoRGB = mat3(1.0, 0.956, 0.621, 1.0, -0.272, -0.647, 1.0, -1.105, 1.702);\n\nvec3 map(vec3 x, float in_min, float in_max, float out_min, float out_max) {\n  return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;\n}\n\nconst float tint = 0.0;\nvec4 temprature(vec4 color) {\n\n  vec3 yiq = RGBtoYIQ * color.rgb;\n  yiq.b = clamp(yiq.b + tint * 0.5226 * 0.1, -0.5226, 0.5226);\n\n  vec3 rgb = YIQtoRGB * yiq;\n  vec3 processed = mix(\n    (1.0 - 2.0 * (1.0 - rgb) * (1.0 - warmFilter)),\n    (2.0 * rgb * warmFilter),\n    vec3(rgb.r < 0.5, rgb.g < 0.5, rgb.b < 0.5)\n  );\n\n  return vec4(mix(rgb, processed, u_temperature), color.a);\n}\n\n\nfloat calculateLuminance(vec3 rgb) {\n    // This is the luminance calculation part of the RGB to HSL formular.\n    vec4 p = mix(\n        vec4(rgb.gb, 0.0, -1.0 / 3.0),\n        vec4(rgb.bg, -1.0, 2.0 / 3.0),\n        vec4(rgb.g < rgb.b)\n    );\n\n    vec4 q = mix(\n        vec4(rgb.r, p.yzx),\n        vec4(p.xyw, rgb.r),\n        vec4(rgb.r < p.x)\n    );\n\n    float croma = q.x - min(q.w, q.y);\n    float luminance = q.x - croma * 0.5;\n    return luminance;\n}\n\nvec4 shadowAndHighlight(vec4 color) {\n  // Apply shadows and highlights\n  float luminance = calculateLuminance(color.rgb);\n  float shadow = u_shadows >= 0.0\n    ? clamp(\n            pow(luminance, 1.0 / (u_shadows + 1.0))\n          + pow(luminance, 2.0 / (u_shadows + 1.0))  * -0.76\n          - luminance\n    , 0.0, max(u_shadows, 1.0))\n    : -clamp(\n            pow(luminance, 1.0 / (-u_shadows + 1.0))\n          + pow(luminance, 2.0 / (-u_shadows + 1.0)) * -0.76\n          - luminance\n    , 0.0, max(-u_shadows, 1.0));\n\n  float highlight = u_highlights < 0.0\n    ? clamp(\n          1.0\n          - pow(1.0 - luminance, 1.0 / (1.0 - u_highlights))\n          - pow(1.0 - luminance, 2.0 / (1.0 - u_highlights)) * -0.8\n          - luminance\n     , -1.0, 0.0)\n    : -clamp(\n          1.0\n          - pow(1.0 - luminance, 1.0 / (1.0 + u_highlights))\n          - pow(1.0 - luminance, 2.0 / (1.0 + u_highlights)) * -0.8\n          - luminance\n     , -1.0, 0.0);\n\n  // Bright color need more contrast and dark color need more brightness.\n  // This is to keep saturatation because the color information of a dark colors is lost.\n  float shadowContrast   = shadow * luminance * luminance;\n  float shadowBrightness = shadow - shadowContrast;\n  color.rgb = clamp((luminance + highlight + shadowContrast) * ((color.rgb + shadowBrightness) / max(luminance, EPSILON)), 0.0, 1.0);\n  return color;\n}\n\nvoid main() {\n\n  vec4 color = clamp(texture2D(u_image, v_texCoord), 0.0, 1.0);\n  color.rgb /= max(color.a, EPSILON); // Revert premultiplied alpha\n\n  // Apply Temperature\n  if (u_temperature != 0.0) {\n    color = temprature(color);\n  }\n\n  // Apply gamma\n  if (u_gamma != 1.0) {\n    color.rgb = pow(color.rgb, vec3(1.0 / max(u_gamma, EPSILON)));\n  }\n\n  // Apply shadows and highlights\n  if (u_shadows != 0.0 || u_highlights != 0.0) {\n    color = shadowAndHighlight(color);\n  }\n\n  // Apply Color Matrix\n  color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);\n\n  // Apply whites and blacks\n  if (u_whites != 0.0 || u_blacks != 0.0) {\n    color.rgb = clamp(map(color.rgb, 0.0, 1.0, u_blacks / 2.0, 1.0 + u_whites / 2.0), 0.0, 1.0);\n  }\n\n  color.rgb *= color.a; // Do premultiplie alpha\n\n  gl_FragColor = color;\n}"));
    }

    @Override
    public final void h() {
        this.blacksLocation = -1;
        this.whitesLocation = -1;
        this.temperatureLocation = -1;
        this.gammaLocation = -1;
        this.shadowsLocation = -1;
        this.highlightsLocation = -1;
        this.imageLocation = -1;
        this.colorMatrixLocation = -1;
        this.colorOffsetLocation = -1;
    }

    public final void setColorMatrix(ColorMatrix colorMatrix) {
        // Split the 4x5 color matrix into a 4x4 matrix and an offset column scaled to 0..1
        float[] array = colorMatrix.getArray();
        float[] fArr = this.colorMatrixValues;
        // getArray holds four rows of five values, each row being a channel's four weights and
        // then its offset. The copies therefore take indices 0-3, 5-8, 10-13 and 15-18 and skip 4,
        // 9, 14 and 19. With transpose false each row becomes a column of the mat4. The shader
        // multiplies color * u_colorMatrix with the vector on the left, so output red is the dot
        // product of the color with the red row.
        System.arraycopy(array, 0, fArr, 0, 4);
        System.arraycopy(array, 5, fArr, 4, 4);
        System.arraycopy(array, 10, fArr, 8, 4);
        System.arraycopy(array, 15, fArr, 12, 4);
        // The location is looked up only while the field is -1. glUniform calls set values on the
        // program currently in use, so this must run while this program is bound.
        if (this.colorMatrixLocation == -1) {
            this.colorMatrixLocation = g("u_colorMatrix");
        }
        GLES20.glUniformMatrix4fv(this.colorMatrixLocation, 1, false, fArr, 0);
        // ColorMatrix offsets are on a 0..255 scale while the shader works in 0..1, so an offset
        // of 51 becomes 0.2.
        float redOffset = array[4] / 255.0f;
        float greenOffset = array[9] / 255.0f;
        float blueOffset = array[14] / 255.0f;
        float alphaOffset = array[19] / 255.0f;
        if (this.colorOffsetLocation == -1) {
            this.colorOffsetLocation = g("u_colorOffset");
        }
        GLES20.glUniform4f(this.colorOffsetLocation, redOffset, greenOffset, blueOffset, alphaOffset);
    }
}

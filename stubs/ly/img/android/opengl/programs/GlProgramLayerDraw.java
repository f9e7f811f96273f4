/*
 * Stand-in for the photo editor SDK's layer blend program (not served, in no file): a layer's image (u_image) laid
 * over the picture drawn so far (u_backgroundImage, a frame buffer the size of the viewport) at a strength
 * (u_alpha) in one of the BlendMode kinds (u_blendMode, its ordinal). Its shape's corners place the layer's image;
 * the picture beneath is read at the same place of the viewport. The locations its caller looks up are cached in
 * its fields. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.programs;

import android.opengl.GLES20;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.u_2;

public class GlProgramLayerDraw extends GlProgram {
    public int imageLocation = -1, alphaLocation = -1, backgroundLocation = -1;
    private int blendModeLocation = -1;

    public GlProgramLayerDraw() {
        super(new u_2("attribute vec4 a_position;\nattribute vec2 a_texCoord;\nvarying vec2 v_texCoord;\n"
                        + "varying vec2 v_backgroundCoord;\n"
                        + "void main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord;\n"
                        + "    v_backgroundCoord = a_position.xy * 0.5 + 0.5;\n}"),
                new f_2("precision mediump float;\nuniform #INPUT_TYPE u_image;\nuniform sampler2D u_backgroundImage;\n"
                        + "uniform float u_alpha;\nuniform int u_blendMode;\nvarying vec2 v_texCoord;\nvarying vec2 v_backgroundCoord;\n"
                        + "vec3 blend(vec3 b, vec3 s) {\n"
                        + "    if (u_blendMode == 1) return min(b, s);\n"
                        + "    if (u_blendMode == 2) return b * s;\n"
                        + "    if (u_blendMode == 3) return 1.0 - min(vec3(1.0), (1.0 - b) / max(s, vec3(0.001)));\n"
                        + "    if (u_blendMode == 4) return max(b, s);\n"
                        + "    if (u_blendMode == 5) return 1.0 - (1.0 - b) * (1.0 - s);\n"
                        + "    if (u_blendMode == 6) return mix(2.0 * b * s, 1.0 - 2.0 * (1.0 - b) * (1.0 - s), step(0.5, b));\n"
                        + "    if (u_blendMode == 7) return (1.0 - 2.0 * s) * b * b + 2.0 * s * b;\n"
                        + "    if (u_blendMode == 8) return mix(2.0 * b * s, 1.0 - 2.0 * (1.0 - b) * (1.0 - s), step(0.5, s));\n"
                        + "    return s;\n}\n"
                        + "void main() {\n    vec4 background = texture2D(u_backgroundImage, v_backgroundCoord);\n"
                        + "    vec4 layer = texture2D(u_image, v_texCoord);\n"
                        + "    vec3 b = background.a > 0.0 ? background.rgb / background.a : vec3(0.0);\n"
                        + "    vec3 s = layer.a > 0.0 ? layer.rgb / layer.a : vec3(0.0);\n"
                        + "    float a = layer.a * u_alpha;\n"
                        + "    vec3 mixed = mix(b, blend(b, s), a);\n"
                        + "    gl_FragColor = vec4(mixed * background.a, background.a) + vec4(s * a, a) * (1.0 - background.a);\n}"));
    }

    @Override
    public void h() {
        imageLocation = -1;
        alphaLocation = -1;
        backgroundLocation = -1;
        blendModeLocation = -1;
    }

    /** The BlendMode ordinal to mix by. */
    public final void setBlendMode(int blendMode) {
        if (blendModeLocation == -1) {
            blendModeLocation = getUniformLocation("u_blendMode");
        }
        GLES20.glUniform1i(blendModeLocation, blendMode);
    }
}

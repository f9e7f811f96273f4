/*
 * Builds a duotone program that maps each pixel's luminance onto a gradient between two colors,
 * and sets its uniforms from Java values. The fragment stage unpremultiplies the sample, bends its
 * tones by u_intensity and takes perceptual luminance. It mixes from u_dark to u_light by that
 * luminance, scales the result's alpha by the source alpha and premultiplies again. Each setter
 * fetches its handle from g the first time, caches it in a field and uploads one uniform; h
 * returns every handle to -1.
 */
package app.gl.effects;

import android.graphics.Color;
import android.opengl.GLES20;

import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.textures.GlTexture;

public final class DuotoneShader extends r_2 {

    /**
     * A u_intensity above 0 lightens through 1 - (1 - c)^(i + 1); 0 or below darkens through c^(1
     * - i). For c = 0.5, intensity 1 gives 0.75, intensity -1 gives 0.25, and 0 leaves c
     * unchanged. Luminance 0 yields u_dark, 1 yields u_light, and 0.5 yields their average.
     */
    public DuotoneShader() {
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
                        "precision mediump float; // highp recommended because otherwise the values can beyond the range.\n" +
                        "\n" +
                        "// Input Image #INPUT_TYPE is replaced with the input image type. ex. sampler2D or samplerExternalOES\n" +
                        "uniform #INPUT_TYPE u_image;\n" +
                        "\n" +
                        "uniform float u_intensity;\n" +
                        "\n" +
                        "uniform vec4 u_light;\n" +
                        "uniform vec4 u_dark;\n" +
                        "\n" +
                        "varying vec2 v_texCoord;\n" +
                        "\n" +
                        "const float EPSILON = 0.000001;\n" +
                        "const vec3 GRAYSCALE_WEIGHTS = vec3(0.2126, 0.7152, 0.0722);\n" +
                        "\n" +
                        "vec4 mapColor(vec4 color) {\n" +
                        "    if (u_intensity > 0.0) {\n" +
                        "        color.rgb = 1.0 - pow(1.0 - color.rgb, vec3(max(u_intensity + 1.0, EPSILON)));\n" +
                        "    } else {\n" +
                        "        color.rgb = pow(color.rgb, vec3(max(-u_intensity + 1.0, EPSILON)));\n" +
                        "    }\n" +
                        "\n" +
                        "    // Colorimetric (perceptual luminance-preserving) RGB to grayscale conversion\n" +
                        "    // https://en.wikipedia.org/wiki/Grayscale#Colorimetric_(perceptual_luminance-preserving)_conversion_to_grayscale\n" +
                        "    float luminance = dot(GRAYSCALE_WEIGHTS, color.rgb);\n" +
                        "\n" +
                        "    // Apply DuoTone\n" +
                        "    vec4 duotone = mix(u_dark, u_light, clamp(luminance, 0.0, 1.0));\n" +
                        "    duotone.a *= color.a;\n" +
                        "\n" +
                        "    return duotone;\n" +
                        "}\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec4 color = texture2D(u_image, v_texCoord);\n" +
                        "    color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha\n" +
                        "    color = mapColor(color);\n" +
                        "    color.rgb *= color.a;\n" +
                        "    gl_FragColor = color;\n" +
                        "}"));
    }

    /**
     * Handle cache, where -1 means the matching g call has not been made since construction or
     * since the last h.
     */
    public int imageHandle = -1;
    public int intensityHandle = -1;
    public int darkColorHandle = -1;
    public int lightColorHandle = -1;

    @Override
    public final void h() {
        imageHandle = -1;
        intensityHandle = -1;
        darkColorHandle = -1;
        lightColorHandle = -1;
    }


    /**
     * Splits an ARGB int into four 0..1 floats and uploads them as u_dark; for example 0x80FF0000
     * gives (1, 0, 0, about 0.502). The shader multiplies rgb by the final alpha itself, so the
     * color goes in unpremultiplied.
     */
    public void setDarkColor(final int color) {
        final float r = Color.red(color) / 255f;
        final float g = Color.green(color) / 255f;
        final float b = Color.blue(color) / 255f;
        final float a = Color.alpha(color) / 255f;

        if (darkColorHandle == -1) {
            darkColorHandle = g("u_dark");
        }
        GLES20.glUniform4f(darkColorHandle, r, g, b, a);
    }

    /**
     * Passes the cached u_image handle and texture unit 0 to the texture. u_image is the one
     * sampler this program declares.
     */
    public void bindImage(final GlTexture texture) {

        if (imageHandle == -1) {
            imageHandle = g("u_image");
        }

        texture.bindTexture(imageHandle, GLES20.GL_TEXTURE0);
    }

    /**
     * Uploads the value as given. Positive values lighten and negative values darken the tones
     * before the duotone mix, and 0 applies the mix alone.
     */
    public void setIntensity(final float intensity) {

        if (intensityHandle == -1) {
            intensityHandle = g("u_intensity");
        }
        GLES20.glUniform1f(intensityHandle, intensity);
    }

    /**
     * Uses the same conversion as setDarkColor but uploads u_light, the color that full luminance
     * maps to.
     */
    public void setLightColor(final int color) {
        final float r = Color.red(color) / 255f;
        final float g = Color.green(color) / 255f;
        final float b = Color.blue(color) / 255f;
        final float a = Color.alpha(color) / 255f;

        if (lightColorHandle == -1) {
            lightColorHandle = g("u_light");
        }
        GLES20.glUniform4f(lightColorHandle, r, g, b, a);
    }

}

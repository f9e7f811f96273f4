/*
 * Builds a directional blur program whose strength ramps along a line from u_startPosition to
 * u_endPosition, and binds its virtual mip-map source. Each fragment projects its position onto
 * that line, clamps the fraction to 0..1, eases it with smoothstep and scales u_blurRadius by it.
 * It then takes 11 weighted samples along u_delta at a level of detail taken from the resulting
 * radius. Uniform handles live in fields that start at -1, are filled from g on first use and are
 * reset by h.
 */
package app.gl.effects;

import android.opengl.GLES20;

import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.textures.MultiTextureBinder;

public final class LinearBlurShader extends r_2 {

    /**
     * The projection divides y by the width-to-height ratio, which puts x and y on the same pixel
     * scale. A fragment halfway along the line gives fraction 0.5, and smoothstep(0.5) is 0.5, so
     * the radius is half of u_blurRadius. Points before the start clamp to 0, giving no blur and
     * lod 0; points past the end clamp to full radius. As in the vertex stage of the plain blur,
     * coordinates are first remapped through offset.
     */
    public LinearBlurShader() {
        super(new u_2("attribute highp vec4 a_position;\n" +
                        "attribute highp vec4 a_texCoord;\n" +
                        "uniform highp vec4 offset;\n" +
                        "varying mediump vec2 v_texCoord;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    gl_Position = a_position;\n" +
                        "    vec2 offsetCords = (a_texCoord.xy - offset.xy) / (vec2(1.0) - offset.xy - offset.zw);\n" +
                        "    v_texCoord = offsetCords.xy;\n" +
                        "}"),
                new f_2(
                        "precision highp float;\n" +
                        "\n" +
                        "virtualMipMap2D#u_image#// use textureVirtualMipMap2D to access it, it's magic. See GlProgramProcessor for more details.\n" +
                        "uniform #ABSOLUTE float u_blurRadius;\n" +
                        "\n" +
                        "uniform #RELATIVE vec2 u_startPosition;\n" +
                        "uniform #RELATIVE vec2 u_endPosition;\n" +
                        "\n" +
                        "uniform vec2 u_delta;\n" +
                        "uniform vec2 u_texSize;\n" +
                        "\n" +
                        "varying vec2 v_texCoord;\n" +
                        "\n" +
                        "const float blurSteps = 5.0;\n" +
                        "const float EPSILON = 0.000001;\n" +
                        "\n" +
                        "void main() {\n" +
                        "    vec4 color = vec4(0.0);\n" +
                        "    float total = 0.0;\n" +
                        "    float aspect = u_texSize.x / u_texSize.y;\n" +
                        "\n" +
                        "    vec2 vector = u_endPosition - u_startPosition;\n" +
                        "    vector.y /= aspect;\n" +
                        "\n" +
                        "    vec2 vector2 = v_texCoord - u_startPosition;\n" +
                        "    vector2.y /= aspect;\n" +
                        "\n" +
                        "    float radius = smoothstep(0.0, 1.0, abs(clamp(dot(vector2, vector) / dot(vector, vector), 0.0, 1.0))) * u_blurRadius;\n" +
                        "\n" +
                        "    float percent;\n" +
                        "    float weight;\n" +
                        "    vec4 samplePix;\n" +
                        "\n" +
                        "    float lod = max(log2(radius / blurSteps), 0.0);\n" +
                        "    for (float t = -blurSteps; t <= blurSteps; t++) {\n" +
                        "        percent = t / blurSteps;\n" +
                        "\n" +
                        "        samplePix = textureVirtualMipMap2D(u_image, v_texCoord + u_delta * percent * radius / u_texSize, lod);\n" +
                        "\n" +
                        "        weight = (1.0 - abs(percent));\n" +
                        "        color += samplePix * weight;\n" +
                        "        total += weight;\n" +
                        "    }\n" +
                        "\n" +
                        "    color /= max(total, EPSILON);\n" +
                        "\n" +
                        "    gl_FragColor = clamp(color, 0.0, 1.0);\n" +
                        "}"));
    }

    /**
     * -1 marks a handle not fetched yet; each one stays cached until h clears it.
     */
    public int offsetHandle = -1;
    public int blurRadiusHandle = -1;
    public int startPositionHandle = -1;
    public int endPositionHandle = -1;
    public int deltaHandle = -1;
    public int texSizeHandle = -1;
    public int lodRectHandle = -1;
    public int textureHandle = -1;

    /**
     * Returns all eight handles to -1 so the next use fetches them again through g. A new handle
     * field must also be added here.
     */
    @Override
    public final void h() {
        offsetHandle = -1;
        blurRadiusHandle = -1;
        startPositionHandle = -1;
        endPositionHandle = -1;
        deltaHandle = -1;
        texSizeHandle = -1;
        lodRectHandle = -1;
        textureHandle = -1;
    }


    /**
     * The glUniform4iv upload targets the program in use, so this program must be current. The
     * first call fills lodRectHandle and textureHandle.
     */
    public void bindTextureAndLod(final MultiTextureBinder binder) {

        // uniforms generated for the virtual mip-map sampler u_image
        if (lodRectHandle == -1) {
            lodRectHandle = g("lodRectu_image");
        }

        if (textureHandle == -1) {
            textureHandle = g("texu_image");
        }
        // Hands the sampler handle and unit 0 to the binder before the rectangle array is
        // uploaded.
        binder.bindTextureUnits(textureHandle, GLES20.GL_TEXTURE0);
        // Uploads binder.getTextureCount() level rectangles as ivec4 values from binder.textureIds.
        GLES20.glUniform4iv(lodRectHandle, binder.getTextureCount(), binder.textureIds, 0);
    }

}

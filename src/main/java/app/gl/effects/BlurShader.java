/*
 * Builds a one-pass directional blur program and keeps the uniform handles used to drive it. The
 * vertex stage remaps texture coordinates through the offset rectangle. The fragment stage takes
 * 11 samples along u_delta, spread across the blur radius and weighted by their distance from the
 * centre, and reads them at a level of detail that grows with the radius. Each handle field starts
 * at -1, is filled from g on first use and then kept, and h sets them all back to -1.
 */
package app.gl.effects;

import android.opengl.GLES20;

import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.textures.MultiTextureBinder;

public final class BlurShader extends r_2 {

    /**
     * The fragment loop runs t from -5 to 5, so percent steps from -1 to 1 by 0.2. The weights 1 -
     * |percent| sum to 5.0, and the two end samples weigh 0. Dividing by max(total, EPSILON) turns
     * the sum into a weighted mean. With radius 20, lod = log2(20 / 5) = 2. With u_delta (1, 0)
     * and u_texSize.x 1000, the outermost samples sit 0.02 either side of v_texCoord.
     */
    public BlurShader() {
        // The vertex stage maps a_texCoord from the span between offset.xy and 1 - offset.zw onto
        // 0..1. With every offset component at 0.1, a coordinate of 0.1 becomes 0 and 0.9 becomes
        // 1.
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
                        "\n" +
                        "uniform #ABSOLUTE float u_blurRadius;\n" +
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
                        "\n" +
                        "    float radius = u_blurRadius;\n" +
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
     * -1 marks a handle not yet fetched; each one is filled from g on first use and reused until h
     * resets it.
     */
    public int offsetHandle = -1;
    public int blurRadiusHandle = -1;
    public int deltaHandle = -1;
    public int texSizeHandle = -1;
    public int lodRectHandle = -1;
    public int textureHandle = -1;

    /**
     * Resets every cached handle so each is fetched again through g on its next use. A new handle
     * field must also be reset here.
     */
    @Override
    public final void h() {
        offsetHandle = -1;
        blurRadiusHandle = -1;
        deltaHandle = -1;
        texSizeHandle = -1;
        lodRectHandle = -1;
        textureHandle = -1;
    }


    /**
     * glUniform4iv writes to whichever program is current, so this program must be in use when
     * this runs. The first call fills lodRectHandle and textureHandle.
     */
    public void bindTextureAndLod(final MultiTextureBinder binder) {

        // uniforms generated for the virtual mip-map sampler u_image
        if (lodRectHandle == -1) {
            lodRectHandle = g("lodRectu_image");
        }

        if (textureHandle == -1) {
            textureHandle = g("texu_image");
        }
        binder.bindTextureUnits(textureHandle, GLES20.GL_TEXTURE0);
        // Uploads binder.getTextureCount() ivec4 entries starting at index 0 of binder.textureIds, one entry for each
        // level rectangle.
        GLES20.glUniform4iv(lodRectHandle, binder.getTextureCount(), binder.textureIds, 0);
    }

}

/*
 * Builds a tilt-shift blur program that leaves a band around a line sharp and blurs more the
 * farther a fragment lies from it, and binds its virtual mip-map source. The line runs through
 * u_startPosition and u_endPosition, and each fragment measures its perpendicular distance to it.
 * That distance minus u_size, divided by u_gradientSize and eased with smoothstep, scales
 * u_blurRadius. Then 11 weighted samples are taken along u_delta, as in the plain blur. Handles
 * are cached in fields starting at -1, filled from g on first use and reset by h.
 */
package app.gl.effects;

import android.opengl.GLES20;

import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.textures.MultiTextureBinder;

public final class TiltShiftBlurShader extends r_2 {

    /**
     * The normal is the start-to-end direction turned a quarter turn and normalized, so |dot(p -
     * start, normal)| is the distance from the line. With u_size 0.1 and u_gradientSize 0.2: a
     * fragment 0.05 away gives a negative ratio and radius 0, 0.2 away gives 0.5 and half the
     * radius, and 0.3 or more gives full radius. Radius 20 then gives lod log2(4) = 2.
     */
    public TiltShiftBlurShader() {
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
                        "uniform #RELATIVE float u_gradientSize;\n" +
                        "uniform #RELATIVE float u_size;\n" +
                        "\n" +
                        "uniform #RELATIVE vec2 u_startPosition;\n" +
                        "uniform #RELATIVE vec2 u_endPosition;\n" +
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
                        "    vec2 normal = normalize(vec2(u_startPosition.y - u_endPosition.y, u_endPosition.x - u_startPosition.x));\n" +
                        "\n" +
                        "    float radius = u_blurRadius * smoothstep(\n" +
                        "    0.0,\n" +
                        "    1.0,\n" +
                        "    (abs(dot(v_texCoord - u_startPosition, normal)) - u_size) / u_gradientSize\n" +
                        "    );\n" +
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
    public int gradientSizeHandle = -1;
    public int sizeHandle = -1;
    public int startPositionHandle = -1;
    public int endPositionHandle = -1;
    public int deltaHandle = -1;
    public int texSizeHandle = -1;
    public int lodRectHandle = -1;
    public int textureHandle = -1;

    /**
     * Returns all ten handles to -1 so the next use fetches them again through g. A new handle
     * field must also be added here.
     */
    @Override
    public final void h() {
        offsetHandle = -1;
        blurRadiusHandle = -1;
        gradientSizeHandle = -1;
        sizeHandle = -1;
        startPositionHandle = -1;
        endPositionHandle = -1;
        deltaHandle = -1;
        texSizeHandle = -1;
        lodRectHandle = -1;
        textureHandle = -1;
    }


    /**
     * glUniform4iv writes to the program in use, so this program must be current. The first call
     * fills lodRectHandle and textureHandle.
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
        // Uploads binder.getTextureCount() ivec4 rectangles from binder.textureIds, starting at index 0.
        GLES20.glUniform4iv(lodRectHandle, binder.getTextureCount(), binder.textureIds, 0);
    }

}

/*
 * Blurs an image by an amount that grows with distance from a start point, sampling a virtual
 * mip-map texture. The vertex shader remaps texture coordinates by the offset uniform. The
 * fragment shader measures an aspect-corrected distance from u_startPosition and turns it into a
 * radius with smoothstep from u_size to u_size + u_gradientSize. It then picks a level of detail
 * from that radius and averages 11 triangle-weighted samples along u_delta. bindTextureAndLod
 * binds the texture and uploads per-level rectangles, caching both locations; h() resets every
 * handle to -1.
 */
package app.gl.effects;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.textures.MultiTextureBinder;

public final class GradientBlurEffect extends r_2 {

    /**
     * In the vertex shader, coordinates become (tex - offset.xy) / (1 - offset.xy - offset.zw).
     * With offset (0.1, 0, 0.1, 0), x = 0.1 maps to 0 and x = 0.9 maps to 1.
     */
    public int offsetHandle = -1;
    public int blurRadiusHandle = -1;
    public int gradientSizeHandle = -1;
    public int sizeHandle = -1;
    public int startPositionHandle = -1;
    public int deltaHandle = -1;
    public int texSizeHandle = -1;
    public int imageLodRectHandle = -1;
    public int imageTextureHandle = -1;

    /**
     * The level of detail is max(log2(radius / 5), 0); a radius of 20 reads level 2, and radii up
     * to 5 read level 0. The outermost taps (t = ±5) get weight 0, and the division by max(total,
     * EPSILON) keeps the average finite.
     */
    public GradientBlurEffect() {
        super(
            new u_2("attribute highp vec4 a_position;\nattribute highp vec4 a_texCoord;\nuniform highp vec4 offset;\nvarying mediump vec2 v_texCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    vec2 offsetCords = (a_texCoord.xy - offset.xy) / (vec2(1.0) - offset.xy - offset.zw);\n    v_texCoord = offsetCords.xy;\n}"),
            new f_2("precision highp float;\n\nvirtualMipMap2D#u_image#// use textureVirtualMipMap2D to access it, it's magic. See GlProgramProcessor for more details.\nuniform #ABSOLUTE float u_blurRadius;\nuniform #RELATIVE float u_gradientSize;\nuniform #RELATIVE float u_size;\n\nuniform #RELATIVE vec2 u_startPosition;\nuniform vec2 u_delta;\nuniform vec2 u_texSize;\n\nvarying vec2 v_texCoord;\n\nconst float blurSteps = 5.0;\nconst float EPSILON = 0.000001;\n\nvoid main() {\n    vec4 color = vec4(0.0);\n    float total = 0.0;\n    float aspect = u_texSize.x / u_texSize.y;\n\n    vec2 diff = v_texCoord - u_startPosition;\n    diff.y /= aspect;\n\n    // Acually the same as distance(), but distance() is broken on some divices, with no highp prescison.\n    float pointDistance = sqrt(diff.x * diff.x + diff.y * diff.y);\n\n    float gradientSize = u_gradientSize / aspect;\n    float size = u_size / aspect;\n    float radius = u_blurRadius * smoothstep(\n        0.0,\n        1.0,\n        (abs(pointDistance) - size) / gradientSize\n    );\n\n    float percent;\n    float weight;\n    vec4 samplePix;\n\n    float lod = max(log2(radius / blurSteps), 0.0);\n    for (float t = -blurSteps; t <= blurSteps; t++) {\n        percent = t / blurSteps;\n\n        samplePix = textureVirtualMipMap2D(u_image, v_texCoord + u_delta * percent * radius / u_texSize, lod);\n\n        weight = (1.0 - abs(percent));\n        color += samplePix * weight;\n        total += weight;\n    }\n\n    color /= max(total, EPSILON);\n\n    gl_FragColor = clamp(color, 0.0, 1.0);\n}")
        );
    }

    @Override
    public final void h() {
        this.offsetHandle = -1;
        this.blurRadiusHandle = -1;
        this.gradientSizeHandle = -1;
        this.sizeHandle = -1;
        this.startPositionHandle = -1;
        this.deltaHandle = -1;
        this.texSizeHandle = -1;
        this.imageLodRectHandle = -1;
        this.imageTextureHandle = -1;
    }

    // Binds the virtual mip-map texture and uploads its per-level rectangles.
    public final void bindTextureAndLod(MultiTextureBinder texture) {
        // Both locations are fetched through g only while they are -1, so a call after h() looks
        // them up again.
        if (this.imageLodRectHandle == -1) this.imageLodRectHandle = g("lodRectu_image");
        if (this.imageTextureHandle == -1) this.imageTextureHandle = g("texu_image");

        // The texture must be bound before the rectangles are uploaded, because both belong to the
        // same sampler setup that the shader reads.
        texture.bindTextureUnits(this.imageTextureHandle, android.opengl.GLES20.GL_TEXTURE0);
        // texture.getTextureCount() is the number of vec4 rectangles read from texture.textureIds starting at offset 0;
        // it must not exceed the array size declared in the shader.
        android.opengl.GLES20.glUniform4iv(
            this.imageLodRectHandle,
            texture.getTextureCount(),
            texture.textureIds,
            0
        );
    }
}

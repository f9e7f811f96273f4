/*
 * Sharpens or softens an image with a five-tap cross kernel chosen by the sign of u_sharpness. For
 * positive sharpness, the kernel is 5 at the center and -1 at each neighbour, which sums to 1.
 * Otherwise every tap weighs 0.2, giving a box blur. Both colors are unpremultiplied and the
 * kernel result is clamped. The result is mixed with the source by |u_sharpness| and premultiplied
 * again. u_pixelDimension sets the step to each neighbour; h() resets the handles.
 */
package app.gl.effects;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;

public final class SharpenEffect extends r_2 {

    /**
     * A sharpness of 0.5 lands halfway between the source and the filtered color, and -1 gives the
     * full blur.
     */
    public int imageHandle = -1;
    public int pixelDimensionHandle = -1;
    public int sharpnessHandle = -1;

    public SharpenEffect() {
        super(
            new u_2("attribute vec4 a_position;\nattribute vec4 a_texCoord;\n\nvarying highp vec2 v_texCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n}"),
            new f_2("precision mediump float;\n\nvarying vec2 v_texCoord;\nuniform #INPUT_TYPE u_image;\n\nuniform vec2 u_pixelDimension;\nuniform float u_sharpness;\n\nconst float EPSILON = 0.000001;\n\n\nvoid main() {\n\n    vec4 color = clamp(texture2D(u_image, v_texCoord), 0.0, 1.0);\n\n    float factor        = mix(0.2, -1.0, float(u_sharpness > 0.0));\n    vec4 sharpenedColor = mix(0.2,  5.0, float(u_sharpness > 0.0)) * color;\n\n    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2(-1.0,  0.0)), 0.0, 1.0);\n    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2( 0.0, -1.0)), 0.0, 1.0);\n    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2( 0.0,  1.0)), 0.0, 1.0);\n    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2( 1.0,  0.0)), 0.0, 1.0);\n\n    color.rgb /= max(color.a, EPSILON); // unpremultiply\n    sharpenedColor.rgb /= max(sharpenedColor.a, EPSILON); // unpremultiply\n\n    sharpenedColor = clamp(sharpenedColor, 0.0, 1.0);\n\n    color = clamp(mix(color, sharpenedColor, abs(u_sharpness)), 0.0, 1.0);\n\n    color.rgb *= color.a; // Do premultiplie alpha\n\n    gl_FragColor = color;\n\n}")
        );
    }

    @Override
    public final void h() {
        this.imageHandle = -1;
        this.pixelDimensionHandle = -1;
        this.sharpnessHandle = -1;
    }
}

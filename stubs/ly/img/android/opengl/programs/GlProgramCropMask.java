/*
 * Stand-in for the photo editor SDK's crop mask program (not served, not in the tree): draws its input image over
 * the whole viewport, with the mask colour outside a circle (its centre, radius and soft edge given in the frame
 * buffer's pixels). setRegion tells which region of the image the frame buffer of the given size holds, so that
 * toTextureSize and toTexturePosition turn the image's lengths and points into the frame buffer's pixels.
 * Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.programs;

import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public class GlProgramCropMask extends GlProgram {
    /** The locations of the uniforms, -1 until looked up. */
    public int imageHandle = -1, bgColorHandle = -1, texSizeHandle = -1, sizeHandle = -1, gradientSizeHandle = -1,
            startPositionHandle = -1;
    private float left, top, scaleX = 1f, scaleY = 1f;

    public GlProgramCropMask() {
        super(new u_2("attribute vec4 a_position;\nattribute vec2 a_texCoord;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord;\n}"),
                new f_2("precision mediump float;\nuniform #INPUT_TYPE u_image;\nuniform vec4 u_bgColor;\n"
                        + "uniform vec2 u_texSize;\nuniform float u_size;\nuniform float u_gradientSize;\n"
                        + "uniform vec2 u_startPosition;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    float d = distance(v_texCoord * u_texSize, u_startPosition);\n"
                        + "    float inside = 1.0 - smoothstep(u_size - u_gradientSize, u_size, d);\n"
                        + "    gl_FragColor = mix(u_bgColor, texture2D(u_image, v_texCoord), inside);\n}"));
    }

    @Override
    public void h() {
        imageHandle = bgColorHandle = texSizeHandle = sizeHandle = gradientSizeHandle = startPositionHandle = -1;
    }

    /** The region of the image (in the image rect's pixels) that a frame buffer of width by height pixels holds. */
    public final void setRegion(MultiRect region, MultiRect imageRect, int width, int height) {
        left = region.getLeft();
        top = region.getTop();
        scaleX = width / region.getWidth();
        scaleY = height / region.getHeight();
    }

    public final float toTextureSize(float size) {
        return size * Math.min(scaleX, scaleY);
    }

    public final float[] toTexturePosition(float x, float y) {
        return new float[]{(x - left) * scaleX, (y - top) * scaleY};
    }

    public final void draw() {
        blitToViewPort();
    }
}

/*
 * Stand-in for the photo editor SDK's tile-draw program (not served, not in the tree): draws a region of
 * its input image, its vertices given by the shape it is used with (GlCanvasUtils), upside down when asked
 * to. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.programs;

import android.opengl.GLES20;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.textures.GlTexture;

public class GlProgramTileDraw extends GlProgram {
    private int image = -1, flipY = -1;

    public GlProgramTileDraw() {
        super(new u_2("attribute vec4 a_position;\nattribute vec2 a_texCoord;\nuniform float u_flipY;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    gl_Position = a_position;\n"
                        + "    v_texCoord = vec2(a_texCoord.x, mix(a_texCoord.y, 1.0 - a_texCoord.y, u_flipY));\n}"),
                new f_2("precision mediump float;\nuniform #INPUT_TYPE u_image;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    gl_FragColor = texture2D(u_image, v_texCoord);\n}"));
    }

    @Override
    public void h() {
        image = -1;
        flipY = -1;
    }

    public final void setTexture(GlTexture texture) {
        if (image == -1) {
            image = getUniformLocation("u_image");
        }
        texture.bindTexture(image, GLES20.GL_TEXTURE0);
    }

    public final void setFlipY(boolean flip) {
        if (flipY == -1) {
            flipY = getUniformLocation("u_flipY");
        }
        GLES20.glUniform1f(flipY, flip ? 1f : 0f);
    }
}

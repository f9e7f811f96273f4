/*
 * Stand-in for the photo editor SDK's shape-draw program (not served, not in the tree): draws its input
 * image over the whole viewport. bind makes it current with its quad's vertices, setTexture binds the image
 * to its u_image sampler, unbind draws the quad and lets the vertices go. Robolectric has no GL, so
 * nothing draws there.
 */
package ly.img.android.opengl.programs;

import android.opengl.GLES20;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.textures.GlTexture;

public class GlProgramShapeDraw extends GlProgram {
    /** x, y of the viewport's corners and u, v of the image, as a triangle strip. */
    private static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};
    private final FloatBuffer quad = floats(QUAD);
    private int position = -1, texCoord = -1, image = -1;

    public GlProgramShapeDraw() {
        super(new u_2("attribute vec4 a_position;\nattribute vec2 a_texCoord;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord;\n}"),
                new f_2("precision mediump float;\nuniform #INPUT_TYPE u_image;\nvarying vec2 v_texCoord;\n"
                        + "void main() {\n    gl_FragColor = texture2D(u_image, v_texCoord);\n}"));
    }

    static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    @Override
    public void h() {
        position = -1;
        texCoord = -1;
        image = -1;
    }

    public final void bind() {
        useProgram();
        if (position == -1) {
            position = getAttributeLocation("a_position");
            texCoord = getAttributeLocation("a_texCoord");
        }
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);
    }

    public final void setTexture(GlTexture texture) {
        if (image == -1) {
            image = getUniformLocation("u_image");
        }
        texture.bindTexture(image, GLES20.GL_TEXTURE0);
    }

    public final void unbind() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }
}

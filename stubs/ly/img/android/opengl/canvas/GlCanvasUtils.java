/*
 * Stand-in for the photo editor SDK's GL rectangle shape (not served, not in the tree): the whole viewport,
 * textured with a region of a source (in pixels of a source of the given size), turned by an angle about
 * its centre. use makes a program current with the shape's vertices, bind draws it, end lets the vertices
 * go; a program made current for its input (plain or external). Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public final class GlCanvasUtils {
    /** x, y of the viewport's corners and u, v of the source, as a triangle strip. */
    public final float[] vertices = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};
    private final FloatBuffer buffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private int position = -1, texCoord = -1;

    public void setRect(MultiRect region, int sourceWidth, int sourceHeight, float degrees) {
        double angle = Math.toRadians(degrees);
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        float[] u = {region.getLeft() / sourceWidth, region.getRight() / sourceWidth};
        float[] v = {region.getTop() / sourceHeight, region.getBottom() / sourceHeight};
        for (int corner = 0; corner < 4; corner++) {
            float x = u[corner & 1] - 0.5f, y = v[corner >> 1] - 0.5f;
            vertices[corner * 4 + 2] = 0.5f + x * cos - y * sin;
            vertices[corner * 4 + 3] = 0.5f + x * sin + y * cos;
        }
    }

    public static void useProgram(GlProgram program, boolean externalInput,
            ly.img.android.opengl.textures.MultiTextureBinder.VirtualTextureType type, int textureCount, int passes) {
        program.setExternalInput(externalInput);
        program.useProgram();
    }

    public void use(GlProgram program) {
        program.useProgram();
        position = program.getAttributeLocation("a_position");
        texCoord = program.getAttributeLocation("a_texCoord");
        buffer.position(0);
        buffer.put(vertices).position(0);
        GlUtils.INSTANCE.enableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, buffer);
        buffer.position(2);
        GlUtils.INSTANCE.enableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, buffer);
    }

    public void bind() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void end() {
        GlUtils.INSTANCE.disableVertexAttribArray(position);
        GlUtils.INSTANCE.disableVertexAttribArray(texCoord);
    }
}

/*
 * Stand-in for the photo editor SDK's GL rectangle shape (not served, not in the tree): a rect, given in the
 * pixels of a reference rect that the viewport shows, drawn textured with a whole image. setShape places it
 * (mapped first by a transformation, if one is given), enable makes a program current with its vertices,
 * draw draws it, disable lets the vertices go; a rect may also be given its own corners and image points
 * (x, y, u, v a corner), static if they are not meant to change; its corners' places in a background rect (0 to 1
 * inside it) go to a program that reads them. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.TransformMatrix;

public final class GlRect {
    /** x, y of the rect's corners in the viewport and u, v of the image, as a triangle strip. */
    private final float[] vertices = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};
    private final FloatBuffer buffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private final float[] background = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    private final FloatBuffer backgroundBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
    private int position = -1, texCoord = -1, backgroundTexCoord = -1;
    public boolean isStatic;

    /** The viewport's corners, x, y a corner, in triangle strip order. */
    public static final float[] VIEWPORT_CORNERS = {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f};

    public GlRect() {
    }

    public GlRect(float[] vertices, boolean isStatic) {
        setVertices(vertices);
        this.isStatic = isStatic;
    }

    /** A rect of its own corners and image points (x, y and u, v each), given apart. */
    public GlRect(float[] corners, float[] imagePoints, boolean isStatic) {
        setVertices(corners, imagePoints);
        this.isStatic = isStatic;
    }

    /** Its corners and image points, x, y, u, v a corner, in triangle strip order. */
    public void setVertices(float[] vertices) {
        System.arraycopy(vertices, 0, this.vertices, 0, this.vertices.length);
    }

    /** Its corners (x, y each) and image points (u, v each), given apart, in triangle strip order. */
    public void setVertices(float[] corners, float[] imagePoints) {
        for (int corner = 0; corner < 4; corner++) {
            vertices[corner * 4] = corners[corner * 2];
            vertices[corner * 4 + 1] = corners[corner * 2 + 1];
            vertices[corner * 4 + 2] = imagePoints[corner * 2];
            vertices[corner * 4 + 3] = imagePoints[corner * 2 + 1];
        }
    }

    public void setShape(MultiRect shape, TransformMatrix transformation, MultiRect reference) {
        float[] corners = {shape.getLeft(), shape.getTop(), shape.getRight(), shape.getTop(),
                shape.getLeft(), shape.getBottom(), shape.getRight(), shape.getBottom()};
        if (transformation != null) {
            transformation.mapPoints(corners);
        }
        for (int corner = 0; corner < 4; corner++) {
            vertices[corner * 4] = (corners[corner * 2] - reference.getLeft()) / reference.getWidth() * 2f - 1f;
            vertices[corner * 4 + 1] = (corners[corner * 2 + 1] - reference.getTop()) / reference.getHeight() * 2f - 1f;
        }
    }

    /** The shape's corners (mapped first by a transformation, if one is given) placed in the background rect. */
    public void setBackgroundShape(MultiRect shape, TransformMatrix transformation, MultiRect background) {
        float[] corners = {shape.getLeft(), shape.getTop(), shape.getRight(), shape.getTop(),
                shape.getLeft(), shape.getBottom(), shape.getRight(), shape.getBottom()};
        if (transformation != null) {
            transformation.mapPoints(corners);
        }
        for (int corner = 0; corner < 4; corner++) {
            this.background[corner * 2] = (corners[corner * 2] - background.getLeft()) / background.getWidth();
            this.background[corner * 2 + 1] = (corners[corner * 2 + 1] - background.getTop()) / background.getHeight();
        }
    }

    public void enable(GlProgram program) {
        program.useProgram();
        position = program.getAttributeLocation("a_position");
        texCoord = program.getAttributeLocation("a_texCoord");
        buffer.position(0);
        buffer.put(vertices).position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, buffer);
        GLES20.glEnableVertexAttribArray(position);
        buffer.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, buffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        backgroundTexCoord = program.getAttributeLocation("a_backgroundTexCoord");
        if (backgroundTexCoord >= 0) {
            backgroundBuffer.position(0);
            backgroundBuffer.put(background).position(0);
            GLES20.glVertexAttribPointer(backgroundTexCoord, 2, GLES20.GL_FLOAT, false, 8, backgroundBuffer);
            GLES20.glEnableVertexAttribArray(backgroundTexCoord);
        }
    }

    public void draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public void disable() {
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        if (backgroundTexCoord >= 0) {
            GLES20.glDisableVertexAttribArray(backgroundTexCoord);
        }
    }
}

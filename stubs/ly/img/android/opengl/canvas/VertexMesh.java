/*
 * Stand-in for the photo editor SDK's vertex mesh (not served, not in the tree): a list of points (x, y
 * pairs) uploaded into a GL array buffer, bound as a program's a_position attribute for a draw.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import ly.img.android.pesdk.utils.FloatArrayList;

public final class VertexMesh {
    /** The floats uploaded (two per point). */
    public int vertexCount;
    public int bufferHandle = -1;
    public int attributeLocation = -1;

    public void setPoints(FloatArrayList points) {
        if (bufferHandle == -1) {
            int[] handles = new int[1];
            GLES20.glGenBuffers(1, handles, 0);
            bufferHandle = handles[0];
        }
        FloatBuffer data = ByteBuffer.allocateDirect(points.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        data.put(points.data, 0, points.size).position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferHandle);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, points.size * 4, data, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        vertexCount = points.size;
    }

    public void bindShader(GlProgram program) {
        program.useProgram();
        attributeLocation = program.getAttributeLocation("a_position");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferHandle);
        GLES20.glVertexAttribPointer(attributeLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(attributeLocation);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }
}

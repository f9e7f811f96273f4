/*
 * Stand-in for the photo editor SDK's GL program (the SDK and its renderer are not served and its GL
 * classes are not in the tree; the tree's shader programs name it by the obfuscated r_2): links its vertex
 * and fragment shader in the current GL context when first used (a uniform or attribute looked up, the
 * program made current). Its input image is a plain 2D texture or an external (OES) one; changing that
 * links the program anew. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

public abstract class GlProgram {
    private final u_2 vertexShader;
    private final f_2 fragmentShader;
    private int programHandle;
    private boolean externalInput;

    protected GlProgram(u_2 vertexShader, f_2 fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Forgets the uniform locations that the program cached. */
    public abstract void h();

    /** The location of the named uniform; the program is linked at the first call. */
    public final int g(String name) {
        return GLES20.glGetUniformLocation(handle(), name);
    }

    public final int getUniformLocation(String name) {
        return g(name);
    }

    public final int getAttributeLocation(String name) {
        return GLES20.glGetAttribLocation(handle(), name);
    }

    /** Makes the program current. */
    public final void useProgram() {
        GLES20.glUseProgram(handle());
    }

    public void bind() {
        useProgram();
    }

    /** No program current any more. */
    public void unbind() {
        GLES20.glUseProgram(0);
    }

    /** Draws the whole viewport with the program (its a_position and a_texCoord set to the viewport's corners). */
    public final void blitToViewPort() {
        useProgram();
        int position = getAttributeLocation("a_position");
        int texCoord = getAttributeLocation("a_texCoord");
        java.nio.FloatBuffer quad = java.nio.ByteBuffer.allocateDirect(64).order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(new float[]{-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f}).position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /** Whether the input image is an external (OES) texture; a change links the program anew. */
    public final void setExternalInput(boolean external) {
        if (external != externalInput) {
            externalInput = external;
            if (programHandle != 0) {
                GLES20.glDeleteProgram(programHandle);
                programHandle = 0;
            }
            h();
        }
    }

    private int handle() {
        if (programHandle == 0) {
            programHandle = GLES20.glCreateProgram();
            GLES20.glAttachShader(programHandle, compile(GLES20.GL_VERTEX_SHADER, vertexShader.source));
            GLES20.glAttachShader(programHandle, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader.source(externalInput)));
            GLES20.glLinkProgram(programHandle);
        }
        return programHandle;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}

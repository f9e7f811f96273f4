/*
 * Stand-in for the photo editor SDK's GL program (the SDK and its renderer are not served and its GL
 * classes are not in the tree), under the obfuscated name that the shader programs of app/gl/effects and
 * colormatrix extend: links the vertex and fragment shader in the current GL context at the first uniform
 * lookup. Robolectric has no GL, so nothing draws there.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

public abstract class r_2 {
    private final u_2 vertexShader;
    private final f_2 fragmentShader;
    private int programHandle;

    protected r_2(u_2 vertexShader, f_2 fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Forgets the uniform locations that the program cached. */
    public abstract void h();

    /** The location of the named uniform; the program is linked at the first call. */
    public final int g(String name) {
        if (programHandle == 0) {
            programHandle = GLES20.glCreateProgram();
            GLES20.glAttachShader(programHandle, compile(GLES20.GL_VERTEX_SHADER, vertexShader.source));
            GLES20.glAttachShader(programHandle, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader.source()));
            GLES20.glLinkProgram(programHandle);
        }
        return GLES20.glGetUniformLocation(programHandle, name);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}

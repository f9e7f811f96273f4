/*
 * Stand-in for the photo editor SDK's GL sync helper (not served, not in the tree): hands the GL commands
 * issued so far to the GPU.
 */
package gl;

import android.opengl.GLES20;

public final class GlSync {
    public static void flush() {
        GLES20.glFlush();
    }
}

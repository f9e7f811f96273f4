/*
 * Stand-in for the photo editor SDK's GL defaults (not served, not in the tree): a vertex attribute switched
 * off again after a draw.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

public final class GlDefaults {
    private GlDefaults() {
    }

    public static void disableVertexAttribute(int location) {
        if (location >= 0) {
            GLES20.glDisableVertexAttribArray(location);
        }
    }
}

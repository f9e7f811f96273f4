/*
 * Stand-in for the photo editor SDK's GL thread helper (R8 moved it under this name; not served, not in the
 * tree): hands the GL commands given so far to the driver.
 */
package handler;

import android.opengl.GLES20;

public final class ThreadHelper {
    private ThreadHelper() {
    }

    public static void flush() {
        GLES20.glFlush();
    }
}

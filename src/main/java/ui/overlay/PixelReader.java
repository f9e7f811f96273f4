package ui.overlay;

import com.instabug.library.util.h_2;

import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runnable that calls glReadPixels, which has to be called on the thread that owns the OpenGL context.
 */
public final class PixelReader implements Runnable {
    public final int width;
    public final int height;
    public final IntBuffer buffer;
    public final CountDownLatch latch;

    public PixelReader(int width, int height, IntBuffer buffer, CountDownLatch latch) {
        this.width = width;
        this.height = height;
        this.buffer = buffer;
        this.latch = latch;
    }

    @Override
    public final void run() {
        /**
         * The GL object is taken from the current EGL context, which is only available
         * on the renderer thread (the GL thread).
         */
        EGL10 egl = (EGL10) EGLContext.getEGL();
        // The EGL context must be current on this thread, or getGL has no context to return.
        egl.eglWaitGL();
        GL10 gl = (GL10) egl.eglGetCurrentContext().getGL();

        /**
         * Waits until all pending GL commands are done so the pixels of the latest frame are read.
         */
        gl.glFinish();
        try {
            // Fixed pause after glFinish before reading; an interrupt is only logged, and the read
            // still happens.
            Thread.sleep(200);

        } catch (InterruptedException e) {
            h_2.g("IBG-Core", "Something went wrong" + e);
        }

        // Reads from the bottom-left origin, so rows come out bottom-up; buffer must hold at least
        // width*height ints.
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);

        // Counted down only when no exception is thrown earlier in run, so a waiter on this latch
        // blocks if the GL calls throw.
        latch.countDown();
    }
}

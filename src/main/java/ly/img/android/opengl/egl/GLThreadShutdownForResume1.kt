/*
 * Shuts down the given render thread's GL state, then releases the calling thread's EGL state;
 * each step has its own try, so the EGL release runs even if the GL shutdown throws.
 */
package ly.img.android.opengl.egl

import android.opengl.EGL14

private class GLThreadShutdownForResume1 internal constructor(private val glThread: GlRenderThread, resumeInfo: ResumeInfo) : Function0<Unit> {
    override operator fun invoke() {
        try {
            GlRenderThread.renderLock
            glThread.finishGl(false)
        } catch (e: Exception) {
        }
        try {
            EGL14.eglReleaseThread()
        } catch (e: Exception) {
        }
    }
}

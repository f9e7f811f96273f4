/*
 * Function that, when invoked, wakes the loop of the surface view's render thread.
 */
package ly.img.android.opengl.egl

private class GLSurfaceViewOnDetachedFromWindow1 internal constructor(private val surfaceView: GLSurfaceView) : Function0<Unit> {
    override operator fun invoke(): Unit = surfaceView.renderThread.wakeLoop()
}

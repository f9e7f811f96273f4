/*
 * Singleton function that returns the GL supervisor render thread from MainThread on every call.
 */
package ly.img.android.opengl.egl

import ly.img.android.pesdk.utils.MainThread

private object GLThreadRetire1 : Function0<GlRenderThread> {
        override operator fun invoke(): GlRenderThread =
                MainThread.getGlSupervisor()
}

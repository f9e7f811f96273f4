package ly.img.android.opengl.textures

import android.opengl.EGL14
import android.opengl.EGLSurface
import kotlin.concurrent.withLock
import ly.img.android.opengl.canvas.EglSurfaceHolder
import ly.img.android.opengl.egl.GLThread

/**
 * Pools are keyed by the current EGL surface, or EGL_NO_SURFACE without one; all lookup and
 * insertion happens under the pool lock.
 */
val GlFrameBufferTexture.Companion.poolInstance: GlFrameBufferTexture.Companion.Pool
    get() {
        val pool = GlFrameBufferTexture.poolLocal
        val surface: EGLSurface = EglSurfaceHolder.current()?.eglSurface ?: EGL14.EGL_NO_SURFACE
        pool.lock.withLock {
            val value = if (surface in pool.surfaceValues) {
                pool.surfaceValues[surface]
            } else {
                pool.initializer.invoke()
                    .also {
                        // the new value is only cached per surface if the GL thread's render options enable it
                        if ((EglSurfaceHolder.currentGlThread() as GLThread).renderOptions.enabled) {
                            pool.surfaceValues[surface] = it
                        }
                    }
            }
            return value as GlFrameBufferTexture.Companion.Pool
        }
    }

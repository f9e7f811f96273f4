/*
 * Extension property that hands out one ObjectPool per current EGL draw surface. It looks the
 * surface up in the shared pool map under the pool lock, and on a miss builds a value with
 * initValue. Off a GL thread, every miss builds a new value.
 */
package ly.img.android.opengl.textures

import android.opengl.EGL14
import android.opengl.EGLSurface
import kotlin.concurrent.withLock
import ly.img.android.opengl.egl.GlRenderThread
import ly.img.android.pesdk.backend.model.chunk.ObjectPool

val FrameBufferCompanion.poolInstance: ObjectPool
    get() {
        val pool = GlFrameBufferTexture.poolInstance
        // A null current surface is replaced by EGL_NO_SURFACE, so all calls without a draw
        // surface share one key.
        val surface: EGLSurface? = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW) ?: EGL14.EGL_NO_SURFACE
        pool.lock.withLock {
            val value = if (surface in pool.valueMap) {
                pool.valueMap[surface]
            } else {
                pool.initValue.invoke()
                    .also {
                        // the new value is only cached per surface on a GL thread
                        if (Thread.currentThread() is GlRenderThread) {
                            pool.valueMap[surface] = it
                        }
                    }
            }
            return value as ObjectPool
        }
    }

package ly.img.android.opengl.canvas

import android.opengl.GLES20
import android.util.Log
import android.opengl.GLU
import ly.img.android.opengl.egl.GlRenderThread
import java.util.Arrays
import kotlin.concurrent.withLock

/**
 * GL helpers for buffers, error checks and vertex attributes, and for queueing
 * rebinds or destruction of all GL objects of a render thread.
 */
internal object GlUtils {

    fun deleteBuffer(buffer: Int) {
        GLES20.glDeleteBuffers(1, intArrayOf(buffer), 0)
        // glFinish blocks until all queued GL commands complete, so the delete has taken effect on
        // return.
        GLES20.glFinish()
    }

    /**
     * Logs pending GL errors; returns true as soon as an out-of-memory error shows up.
     */
    @JvmStatic
    fun checkGlError(): Boolean {
        var error: Int

        // glGetError returns one flag per call, so it loops until GL_NO_ERROR drains the queue.
        while (true) {
            error = GLES20.glGetError()
            if (error == GLES20.GL_NO_ERROR) {
                return false
            }
            if (error == GLES20.GL_OUT_OF_MEMORY) {
                // Out-of-memory stops the loop unlogged, leaving any later error flags pending.
                break
            }
            Log.e("PESDK", "GlError: " + GLU.gluErrorString(error))
        }
        return true
    }

    /**
     * GL attributes helpers.
     */
    fun disableVertexAttribArray(index: Int) {
        // A negative index means the attribute was not found in the shader, so the call is
        // skipped.
        if (index >= 0) {
            GLES20.glDisableVertexAttribArray(index)
        }
    }

    fun enableVertexAttribArray(index: Int) {
        if (index >= 0) {
            GLES20.glEnableVertexAttribArray(index)
        }
    }

    fun setVertexAttribPointer(index: Int, stride: Int, offset: Int) {
        if (index >= 0) {
            // Each attribute is two non-normalized floats read from the bound buffer at offset.
            GLES20.glVertexAttribPointer(
                index, 2, GLES20.GL_FLOAT, false, stride, offset
            )
        }
    }

    @Synchronized
    fun queueReboundAll(glThreadRunner: GlRenderThread) {
        // Only queues the rebind; the elements act on it later, presumably on the GL thread.
        for (element in glThreadRunner.glState) {
            (element as GlObject).queueRebound()
        }
    }

    @Synchronized
    fun destroyAll(glThreadRunner: GlRenderThread, clearRefs: Boolean) {
        val list = glThreadRunner.glState

        for (element in list) {
            (element as GlObject).queueDestroy()
        }

        if (clearRefs) {
            list.writeLock.withLock {
                // The write lock keeps readers from seeing the array while it is being nulled.
                Arrays.fill(list.refs, null)
            }
        }
    }
}

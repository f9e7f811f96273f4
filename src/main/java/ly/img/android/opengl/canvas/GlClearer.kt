package ly.img.android.opengl.canvas

import android.opengl.GLES20

/**
 * Clears the current surface with a color. The scissor test is switched off
 * for the clear and switched back on when the current scissor state has it active.
 */
internal class GlClearer {

    private var currentScissorState: GlClearScissor by GlClearScissor.currentScissorDelegate

    fun clearWithColor(red: Float, green: Float, blue: Float, alpha: Float) {
        // Read before disabling, because the restore below must match the scissor state that was
        // active on entry.
        val cachedScissorArea = currentScissorState.enabled &&
                currentScissorState.scissorEnabled

        // Scissor is turned off so the clear covers the whole surface, not only the scissor box.
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)

        GLES20.glClearColor(red, green, blue, alpha)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        if (cachedScissorArea) {
            GLES20.glEnable(GLES20.GL_SCISSOR_TEST)
        }
    }
}

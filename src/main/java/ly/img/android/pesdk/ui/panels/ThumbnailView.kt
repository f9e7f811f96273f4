/*
 * Draws a thumbnail with OpenGL. Each frame it clears to opaque black, then, if a preview texture
 * exists, draws it through a rectangle shape and a shape-draw program. While the view is attached,
 * it posts another render request, so drawing repeats frame after frame.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet

import editor.EditorGlView
import editor.ViewDelegate

import ly.img.android.opengl.programs.GlProgramShapeDraw

import ly.img.android.opengl.canvas.GlRect
import ly.img.android.pesdk.backend.operator.operations.RoxPreviewDelegate

/**
 * EN: View, that displays an image.
 * DE: Eine Ansicht, die ein Bild anzeigt.
 */
open class ThumbnailView(context: Context, attrs: AttributeSet?) : EditorGlView(context, attrs, 0) {

    /**
     * The shape and the program come from ViewDelegate factories bound to this view.
     */
    private val shapeDelegate = ViewDelegate(this) { GlRect() }
    private val shapeDrawProgramDelegate = ViewDelegate(this) { GlProgramShapeDraw() }
    private val shape by shapeDelegate
    private val shapeDrawProgram by shapeDrawProgramDelegate


    /**
     * Always reports ready, so every frame is drawn.
     */
    override fun prepareFrame(): Boolean = true

    override fun onDraw() {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        RoxPreviewDelegate().previewTexture?.let { texture ->
            shapeDrawProgram.setExternalInput(false)
            shape.enable(shapeDrawProgram)
            shapeDrawProgram.setTexture(texture)
            shape.draw()
            shape.disable()
        }

        if (attached) {
            post { requestRender() }
        }
    }
}

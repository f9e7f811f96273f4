/*
 * Draws the watermark image onto the source texture, placed inside the fit rect that
 * TransformSettings gives for the requested transformation. Each call compares the fit rect size
 * with the size at the last update. When no update is pending, it triggers updateTask on the first
 * call, on an explicit request, or when either side changes by at least changeThreshold. Until
 * watermarkReady is set, the tile is flagged incomplete and passed through. Every rect made during
 * a call is chained onto one pooled chunk that is recycled at the end.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.graphics.RectF
import android.opengl.GLES20
import kotlin.math.abs
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.layer.b0_2
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.chunk.PooledChunk
import ly.img.android.pesdk.backend.model.constant.RectEdge
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.WatermarkSettings
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.opengl.programs.GlProgramShapeDraw

/**
 * Operation to render the [WatermarkSettings] to a texture.
 */
open class RoxWatermarkOperation : RoxGlOperation() {


  companion object {
    /**
     * Minimum change in fit rect width or height that triggers an update; e.g. last width 1000 and
     * new width 1100 differ by 100, so no update, while 1130 would trigger one.
     */
    const val changeThreshold = 128L
  }

  //region resources
  val watermarkSettings by lazy { stateHandler.getStateModel(WatermarkSettings::class.java) }
  private val transformSettings by lazy {
    stateHandler.getStateModel(TransformSettings::class.java)
  }
  private val shapeDrawProgram by GlThreadSetup(this) { GlProgramShapeDraw() }
  val watermarkTexture by GlThreadSetup(this) {
    GlImageTexture().apply {
      setFilterAndWrap(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
    }
  }
  private val watermarkRect by GlThreadSetup(this) { GlRect() }
  /**
   * The source is copied into this buffer before the watermark is drawn, and the buffer is
   * returned as the result, so each call overwrites the previous result.
   */
  val frameBufferTexture by GlThreadSetup(this) {
    GlFrameBufferTexture(1, 1).apply {
      allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
    }
  }
  //endregion

  //region lifecycle

  /**
   * Setup the internal parameters of this operation.
   * @return true if everything is ready to start otherwise false.
   */
  final override fun glSetup() = true.also {
    // Resetting these on GL setup, with -1 as the no-size marker, makes the next doOperation
    // trigger an update again.
    watermarkReady = false
    updateScheduled = false
    lastWidth = -1f
    lastHeight = -1f
    imageSize = null
  }

  /**
   * Return the estimated memory consumption factor of this operation.
   * Example: A consumption factor of 2.0 will result in an estimation of: requestArea * dataSize * 2.0 byte
   * @return the estimated memory consumption factor.
   */
  final override fun getEstimatedMemoryConsumptionFactor() = 1.5f
  //endregion

  // region internal update feature
  var lastWidth = -1f
  var lastHeight = -1f

  var watermarkReady = false
  var updateScheduled = false
  /**
   * When set, its dimensions are used instead of the watermark texture's for the watermark's
   * aspect.
   */
  var imageSize: ImageSize? = null
  /**
   * Setting this true forces an update on the next call even without a size change; it is cleared
   * once that update is triggered.
   */
  var updateRequested = false
  val updateTask = b0_2(this)
  // endregion


  /**
   * Perform this operation with the given [requested] dependency.
   * @return the result texture of the operation.
   */
  final override fun doOperation(requested: DependencyModel): GlTexture {
    val chunk = PooledChunk.POOL.obtain() as PooledChunk
    Request.obtain(requested).let {
      var currentTexture = requestSourceAsTexture(it)
      it.recycle()

      if (watermarkSettings.image != null) {
        val requestedBound = transformSettings.obtainFitRect((requested as Request).transformation)
        chunk.chainTail.setAlsoRecyclable(requestedBound)
        chunk.setChainTail(requestedBound)

        val rectWidth = requestedBound.width
        val rectHeight = requestedBound.height

        // Check for changes
        if (!updateScheduled && (updateRequested
                || lastWidth == -1f || lastHeight == -1f
                || abs(rectWidth - lastWidth) >= changeThreshold || abs(rectHeight - lastHeight) >= changeThreshold)) {
          // updateScheduled blocks further triggers while one is pending, and the current size
          // becomes the new reference for the threshold.
          updateScheduled = true
          updateRequested = false
          lastWidth = rectWidth
          lastHeight = rectHeight
          // Preview requests hand the task to the queue; other requests run it at once on this
          // thread.
          if (requested.isPreviewMode) {
            updateTask.enqueue()
          } else {
            updateTask.run()
          }
        }

        if (!watermarkReady) {
          flagAsIncomplete()
        } else {
          // Example: a 1000x800 fit rect with inset 0.05 and size 0.2 gives minSize 800, an edge
          // offset of 40 and a 160x160 target size, passed along with the watermark's own width
          // and height.
          val minSize = Math.min(requestedBound.width, requestedBound.height)
          val quItemRadius = watermarkSettings.inset * minSize
          val quSize = watermarkSettings.size.toDouble() * minSize

          val watermarkWidth = imageSize?.width?.toDouble() ?: watermarkTexture.width.toDouble()
          val watermarkHeight = imageSize?.height?.toDouble() ?: watermarkTexture.height.toDouble()
          val watermarkRect = MultiRect.generateCenteredRect(watermarkWidth, watermarkHeight, quSize, quSize)

          var edge: RectEdge? = null
          var x = 0f
          var y = 0f

          // Corner alignments anchor the matching corner of the watermark rect, inset from that
          // fit rect corner; e.g. TOP_RIGHT on the rect above puts the anchor 40 left of the right
          // edge and 40 below the top. CENTER leaves edge null and uses the fit rect's centre.
          when (watermarkSettings.alignment) {
            WatermarkSettings.Alignment.TOP_LEFT -> {
              edge = RectEdge.TOP_LEFT
              x = requestedBound.getLeft() + quItemRadius
              y = requestedBound.getTop() + quItemRadius
            }
            WatermarkSettings.Alignment.TOP_RIGHT -> {
              edge = RectEdge.TOP_RIGHT
              x = requestedBound.getRight() - quItemRadius
              y = requestedBound.getTop() + quItemRadius
            }
            WatermarkSettings.Alignment.BOTTOM_LEFT -> {
              edge = RectEdge.BOTTOM_LEFT
              x = requestedBound.getLeft() + quItemRadius
              y = requestedBound.getBottom() - quItemRadius
            }
            WatermarkSettings.Alignment.BOTTOM_RIGHT -> {
              edge = RectEdge.BOTTOM_RIGHT
              x = requestedBound.getRight() - quItemRadius
              y = requestedBound.getBottom() - quItemRadius
            }
            WatermarkSettings.Alignment.CENTER -> {
              x = requestedBound.centerX()
              y = requestedBound.centerY()
            }
          }

          watermarkRect.setEdgeOffsetTo(edge, x, y)
          // The previous chain tail is marked recyclable before being replaced by the watermark rect.
          chunk.chainTail.setAlsoRecyclable(watermarkRect)
          chunk.setChainTail(watermarkRect)

          // Tiles the watermark does not touch keep the source texture and skip the extra draw.
          if (RectF.intersects(requested.region, watermarkRect)) {
            this.watermarkRect.setShape(watermarkRect, null, requested.region)
            GlFrameBufferTexture.drawFullTexture(frameBufferTexture, currentTexture)

            val resultTexture = frameBufferTexture
            try {
              resultTexture.begin(0, false)
              with(this.watermarkRect) {
                val program = shapeDrawProgram
                enable(program)
                program.setTexture(watermarkTexture)
                draw()
                disable()
              }
            } catch (e: Exception) {
              e.printStackTrace()
            } finally {
              resultTexture.endFrameBuffer()
            }

            // This also runs after the catch, so a failed draw still returns the frame buffer.
            currentTexture = frameBufferTexture
          }
        }
      }
      // Returns the chunk to its pool; the fit rect and watermark rect were chained onto it so
      // they can be recycled with it.
      chunk.recycle()
      return currentTexture
    }
  }
}

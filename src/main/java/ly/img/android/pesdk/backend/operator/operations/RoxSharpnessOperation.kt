/*
 * Applies a sharpen shader to the source texture, using the sharpness value from
 * ColorAdjustmentSettings. The source is fetched first. Unless sharpness is zero, it is drawn
 * through the SharpenEffect program into one frame buffer owned by the operation. The texel step
 * comes from the requested tile size.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.opengl.GLES20
import app.gl.effects.SharpenEffect
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request

internal class RoxSharpnessOperation : RoxGlOperation() {

  override fun getEstimatedMemoryConsumptionFactor(): Float {
    return 1f
  }

  private val sharpnessProgram by GlThreadSetup(this) { SharpenEffect() }
  private val frameBufferTexture by GlThreadSetup(this) {
    GlFrameBufferTexture(1, 1).apply {
      allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
    }
  }
  private val colorAdjustmentSettings by lazy { stateHandler.getStateModel(ColorAdjustmentSettings::class.java) }

  /**
   * Perform this operation with the given [requested] dependency.
   * @return the result texture of the operation.
   */
  override fun doOperation(requested: DependencyModel): GlTexture {
    Request.obtain(requested).let {
      val currentTexture = requestSourceAsTexture(it)
      // The copied request is only needed to fetch the source, so it goes back to the pool at
      // once; later code reads the original requested model.
      it.recycle()

      // Zero sharpness skips the shader pass and passes the source through untouched.
      if (colorAdjustmentSettings.sharpness == 0f) {
        return currentTexture
      }
      val resultTexture = frameBufferTexture
      resultTexture.setSizeFrom(currentTexture)
      try {
        resultTexture.begin(0, true)
        sharpnessProgram.apply {
          useProgram()
          if (imageHandle == -1) {
            imageHandle = g("u_image")
          }
          currentTexture.bindTexture(
              imageHandle,
              GLES20.GL_TEXTURE0
          )
          // Step to one neighbouring texel in texture coordinates; e.g. a 512x256 tile gives dx ≈
          // 0.00195 and dy ≈ 0.0039.
          val dx = 1f / (requested as Request).tileWidth
          val dy = 1f / requested.tileHeight
          if (pixelDimensionHandle == -1) {
            pixelDimensionHandle = g("u_pixelDimension")
          }
          GLES20.glUniform2f(pixelDimensionHandle, dx, dy)

          val sharpeness = colorAdjustmentSettings.sharpness
          if (sharpnessHandle == -1) {
            sharpnessHandle = g("u_sharpness")
          }
          GLES20.glUniform1f(sharpnessHandle, sharpeness)

          blitToViewPort()
        }
      } catch (e: Exception) {
        e.printStackTrace()
        // On any failure the unsharpened source is returned, so the chain still gets an image.
        return currentTexture
      } finally {
        resultTexture.endFrameBuffer()
      }


      // The same frame buffer is returned on every call, so the next sharpened tile replaces its
      // content.
      return resultTexture
    }
  }

  override fun flagAsDirty() {
    super.flagAsDirty()
  }
}

package ly.img.android.pesdk.backend.operator.operations

import android.opengl.GLES20
import effects.GlProgramSharpness
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.k_2
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.operator.rox.models.b_2
import ly.img.android.pesdk.backend.operator.rox.models.f_2

/**
 * Applies the sharpness adjustment from ColorAdjustmentSettings as a GL pass, reusing one
 * framebuffer texture for the result.
 */
internal class RoxSharpnessOperation : RoxGlOperation() {

  override fun getEstimatedMemoryConsumptionFactor(): Float {
    return 1f
  }

  private val sharpnessProgram by s_2(this) { GlProgramSharpness() }
  private val frameBufferTexture by s_2(this) {
    GlFrameBufferTexture(1, 1).apply {
      h(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
    }
  }
  private val colorAdjustmentSettings by lazy { stateHandler.getStateModel(ColorAdjustmentSettings::class.java) }

  /**
   * Perform this operation with the given [requested] dependency.
   * @return the result texture of the operation.
   */
  override fun doOperation(requested: f_2): k_2 {
    b_2.i.d(requested).let {
      val currentTexture = requestSourceAsTexture(it)
      it.recycle()

      // A sharpness of exactly zero skips the GL pass and returns the source texture itself, so no
      // framebuffer is bound or filled.
      if (colorAdjustmentSettings.sharpness == 0f) {
        return currentTexture
      }
      val resultTexture = frameBufferTexture
      resultTexture.n(currentTexture)
      try {
        resultTexture.x(0, true)
        sharpnessProgram.apply {
          l()
          // Uniform locations are looked up once and cached; -1 marks a location that has not been
          // looked up yet.
          if (v == -1) {
            v = g("u_image")
          }
          currentTexture.b(
              v,
              GLES20.GL_TEXTURE0
          )
          // Pixel dimension is one texel in normalized coordinates, e.g. a width of 1000 gives dx
          // = 0.001, letting the shader sample neighbouring pixels.
          val dx = 1f / (requested as b_2).b()
          val dy = 1f / requested.a()
          if (x == -1) {
            x = g("u_pixelDimension")
          }
          GLES20.glUniform2f(x, dx, dy)

          val sharpeness = colorAdjustmentSettings.sharpness
          if (w == -1) {
            w = g("u_sharpness")
          }
          GLES20.glUniform1f(w, sharpeness)

          b()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        resultTexture.A()
      }


      return resultTexture
    }
  }

  override fun flagAsDirty() {
    super.flagAsDirty()
  }
}

/*
 * Applies clarity to an image on the GPU. doOperation returns the source texture unchanged when
 * clarity is exactly 0, and otherwise draws it through ClarityShader into a reusable frame buffer.
 * The shader gets the raw clarity, a one-pixel step size from the tile, and a color matrix derived
 * from clarity that lowers saturation and raises contrast as clarity grows.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.graphics.ColorMatrix
import android.opengl.GLES20
import app.gl.effects.ClarityShader
import app.survey.SurveyUtils
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request

class RoxClarityOperation : RoxGlOperation() {

    private val memoryConsumptionFactor = 1f

    private val clarityProgram by GlThreadSetup(this) {
        ClarityShader()
    }

    private val frameBufferTexture by GlThreadSetup(this) {
        GlFrameBufferTexture(1, 1).apply {
            allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE)
        }
    }

    private val settings: ColorAdjustmentSettings by lazy { stateHandler.getStateModel(ColorAdjustmentSettings::class.java) }

    private val colorMatrix = ColorMatrix()

    override fun doOperation(requested: DependencyModel): GlTexture {

        val sourceRequest = Request.obtain(requested)
        val sourceTexture = requestSourceAsTexture(sourceRequest)
        sourceRequest.recycle()
        if (settings.clarity == 0f) {
            // There are no changes
            return sourceTexture
        }

        // Render to frame buffer
        val targetTexture = frameBufferTexture
        // Sized from the source before binding, so the output texture matches the input.
        targetTexture.setSizeFrom(sourceTexture)
        try {
            targetTexture.begin(0, true)

            val clarity = settings.clarity

            // run program
            clarityProgram.run {
                useProgram()

                val imageHandle = imageHandle
                if (imageHandle == -1) {
                    this.imageHandle = g("u_image")
                }
                sourceTexture.bindTexture(this.imageHandle, GLES20.GL_TEXTURE0)
                // One texel in texture coordinates for this tile, e.g. a tileWidth of 512 gives
                // 1/512 = 0.001953125; the casts expect requested to be a Request.
                val pixelDimensionSettings = 1f / (requested as Request).tileWidth
                val pixelDimensionSettings1 = 1f / (requested as Request).tileHeight
                val pixelDimensionHandle = pixelDimensionHandle
                if (pixelDimensionHandle == -1) {
                    this.pixelDimensionHandle = g("u_pixelDimension")
                }
                GLES20.glUniform2f(this.pixelDimensionHandle, pixelDimensionSettings, pixelDimensionSettings1)
                val clarityHandle = clarityHandle
                if (clarityHandle == -1) {
                    this.clarityHandle = g("u_clarity")
                }
                GLES20.glUniform1f(this.clarityHandle, clarity)
                // colorMatrix is a field reused on every call, so it is reset before the new
                // matrices are concatenated.
                colorMatrix.reset()

                // For clarity 1 this gives contrast 0.1 and saturation 0.7; for clarity -1,
                // contrast -0.1 and saturation 1.3. Saturation is applied first, then contrast.
                var contrast = clarity * 0.1f

                val m1 = ColorMatrix()
                val saturation = 1f + -0.3f * clarity
                m1.setSaturation(saturation)
                colorMatrix.postConcat(m1)

                colorMatrix.postConcat(SurveyUtils.contrastMatrix(contrast))

                applyColorMatrix(colorMatrix)

                blitToViewPort()
            }
        } catch (e: Exception) {
            // On an error the caller receives the unchanged source, not an undrawn frame buffer.
            e.printStackTrace()
            return sourceTexture
        } finally {
            // Ends the frame buffer whether the draw succeeded or threw.
            targetTexture.endFrameBuffer()
        }
        return frameBufferTexture
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    override fun getEstimatedMemoryConsumptionFactor() = memoryConsumptionFactor


}

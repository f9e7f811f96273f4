/*
 * Applies color adjustments to an image on the GPU. doOperation gets the source texture and
 * returns it untouched when every adjustment is at its default. Otherwise it draws the source
 * through ColorAdjustProgram into a reusable frame buffer. Six tonal values go to the shader as
 * float uniforms, while applyAdjustments folds exposure, saturation, contrast and brightness into
 * one ColorMatrix.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.graphics.ColorMatrix
import android.opengl.GLES20
import app.gl.effects.ColorAdjustProgram
import app.survey.SurveyUtils
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request

class RoxAdjustOperation : RoxGlOperation() {

    companion object {
        /**
         * Resets colorMatrix first, so results never pile up across calls; each postConcat applies
         * its matrix after the earlier ones, giving the order exposure, saturation, contrast,
         * brightness.
         */
        fun applyAdjustments(settings: ColorAdjustmentSettings, colorMatrix: ColorMatrix) {
            colorMatrix.reset()

            val exposure = settings.exposure
            val contrast = settings.contrast
            val saturation = settings.saturation
            val brightness = settings.brightness

            var array: FloatArray
            val m = ColorMatrix()

            // Exposure is in stops: 0 gives scale 1 (no change), 1 gives 2 and -1 gives 0.5.
            var scale = Math.pow(2.0, exposure.toDouble()).toFloat()

            // A 4x5 row-major matrix with scale on the R, G and B diagonal, alpha kept at 1 and no
            // offsets, so exposure 1 doubles every color channel.
            array = floatArrayOf(scale, 0f, 0f, 0f, 0f, 0f, scale, 0f, 0f, 0f, 0f, 0f, scale, 0f, 0f, 0f, 0f, 0f, 1f, 0f)
            colorMatrix.postConcat(ColorMatrix(array))

            // Settings store saturation as an offset from 0, while ColorMatrix.setSaturation
            // treats 1 as identity and 0 as grayscale, hence the +1: a setting of -1 gives a gray
            // image.
            m.setSaturation(saturation + 1f)
            colorMatrix.postConcat(m)

            colorMatrix.postConcat(SurveyUtils.contrastMatrix(contrast))
            // Brightness runs last, after contrast.
            colorMatrix.postConcat(SurveyUtils.brightnessMatrix(brightness))
        }
    }

    private val memoryConsumptionFactor = 1f

    private val adjustProgram by GlThreadSetup(this) {
        ColorAdjustProgram()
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
        // Skipping the draw when nothing differs from the defaults saves a render pass and hands
        // the source texture on as it is.
        if (!settings.hasNonDefaults()) {
            // There are no changes
            return sourceTexture
        }
        // Render to frame buffer
        val targetTexture = frameBufferTexture
        targetTexture.setSizeFrom(sourceTexture)
        try {
            targetTexture.begin(0, true)

            // run program
            adjustProgram.run {
                useProgram()

                // Each location stays on the program and is replaced by the result of g only while
                // it is still -1, so later calls reuse the stored value.
                val imageLocation = imageLocation
                if (imageLocation == -1) {
                    this.imageLocation = g("u_image")
                }
                sourceTexture.bindTexture(this.imageLocation, GLES20.GL_TEXTURE0)
                val blacks = settings.blacks
                val blacksLocation = blacksLocation
                if (blacksLocation == -1) {
                    this.blacksLocation = g("u_blacks")
                }
                GLES20.glUniform1f(this.blacksLocation, blacks)
                val whites = settings.whites
                val whitesLocation = whitesLocation
                if (whitesLocation == -1) {
                    this.whitesLocation = g("u_whites")
                }
                GLES20.glUniform1f(this.whitesLocation, whites)
                val temperature = settings.temperature
                val temperatureLocation = temperatureLocation
                if (temperatureLocation == -1) {
                    this.temperatureLocation = g("u_temperature")
                }
                GLES20.glUniform1f(this.temperatureLocation, temperature)
                val gamma = settings.gamma
                val gammaLocation = gammaLocation
                if (gammaLocation == -1) {
                    this.gammaLocation = g("u_gamma")
                }
                GLES20.glUniform1f(this.gammaLocation, gamma)
                val shadow = settings.shadow
                val shadowsLocation = shadowsLocation
                if (shadowsLocation == -1) {
                    this.shadowsLocation = g("u_shadows")
                }
                GLES20.glUniform1f(this.shadowsLocation, shadow)
                val highlight = settings.highlight
                val highlightsLocation = highlightsLocation
                if (highlightsLocation == -1) {
                    this.highlightsLocation = g("u_highlights")
                }
                GLES20.glUniform1f(this.highlightsLocation, highlight)
                val settings = settings
                // Refills the shared colorMatrix field for this frame; the program receives it
                // before blitToViewPort draws.
                applyAdjustments(settings, colorMatrix)
                setColorMatrix(colorMatrix)
                blitToViewPort()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return sourceTexture
        } finally {
            // Runs on success and on error, so the frame buffer is ended even when the catch
            // returns the source.
            targetTexture.endFrameBuffer()
        }
        return frameBufferTexture
    }

    override fun getEstimatedMemoryConsumptionFactor() = memoryConsumptionFactor

    override fun flagAsDirty() {
        super.flagAsDirty()
    }
}

package ly.img.android.pesdk.backend.operator.operations

import android.graphics.Color
import android.opengl.GLES20
import kotlin.math.min
import ly.img.android.opengl.programs.GlProgramCropMask
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.k_2
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.models.b_2
import ly.img.android.pesdk.backend.operator.rox.models.f_2

/**
 * Applies the crop mask color outside the crop shape, but only for masked crops that are exported
 * or requested for preview, and never while the crop is being edited.
 */
class RoxCropMaskOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor: Float = 1f;

    val cropMaskProgramProvider: s_2<GlProgramCropMask> = s_2(this) { GlProgramCropMask() }
    private val cropMaskProgram by cropMaskProgramProvider
    val transformSettingsLazy: TransformSettings by lazy { stateHandler.getStateModel(TransformSettings::class.java) }
    val editorShowStateLazy: EditorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }

    val frameBufferTextureProvider: s_2<GlFrameBufferTexture> = s_2(this) {
        GlFrameBufferTexture(1, 1).apply { h(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE) }
    }
    private val frameBufferTexture by frameBufferTextureProvider

    override fun doOperation(requested: f_2): k_2 {
        val request = b_2.i.d(requested)
        val image = requestSourceAsTexture(request)
        request.recycle()

        val aspectProperty = transformSettingsLazy.aspectConfig

        // Each of the three conditions returns the source texture unchanged, so no framebuffer
        // work happens for unmasked crops.
        if (!aspectProperty.isMaskedCrop
                || !(aspectProperty.shouldExportCropMask() || (requested as b_2).f)
                || transformSettingsLazy.isInEditMode) return image

        val tmpRoxCrop = transformSettingsLazy.obtainFitRect((requested as b_2).e)
        val showRect = MultiRect.obtain(editorShowStateLazy.imageRectF)

        val cropCenterHorizontal = tmpRoxCrop.centerX()
        val cropCenterVertical = tmpRoxCrop.centerY()
        // Half the shorter side of the fit rect, less half a pixel. For a 200 x 100 rect this
        // gives 49.5.
        val cropSize = min(tmpRoxCrop.width, tmpRoxCrop.height) / 2f - .5f

        // The framebuffer takes on the source image's size before it is bound, so t.q and t.r
        // match the source.
        val t = frameBufferTexture.apply { n(image) }

        try {
            t.x(0, true)
            cropMaskProgram.k(image.f())
            try {
                t.x(0, true)
                cropMaskProgram.l()

                cropMaskProgram.i((requested as b_2).d, showRect, t.q, t.r)

                val bgColorInt = transformSettingsLazy.cropMaskColor
                val r = Color.red(bgColorInt) / 255f
                val g = Color.green(bgColorInt) / 255f
                val b = Color.blue(bgColorInt) / 255f
                val a = Color.alpha(bgColorInt) / 255f

                // A uniform location of -1 means not yet looked up. It is fetched once and kept on
                // the program for later frames.
                if (cropMaskProgram.D == -1) {
                    cropMaskProgram.D = cropMaskProgram.g("u_bgColor")
                }
                GLES20.glUniform4f(cropMaskProgram.D, r, g, b, a)

                val w = t.q
                val h = t.r

                if (cropMaskProgram.z == -1) {
                    cropMaskProgram.z = cropMaskProgram.g("u_texSize")
                }
                GLES20.glUniform2f(cropMaskProgram.z, w.toFloat(), h.toFloat())

                val intensity = cropMaskProgram.d(cropSize)
                if (cropMaskProgram.x == -1) {
                    cropMaskProgram.x = cropMaskProgram.g("u_size")
                }
                GLES20.glUniform1f(cropMaskProgram.x, intensity)

                // A one-unit gradient goes through the same conversion as the crop size, so both
                // reach the shader in the same units.
                val gradientSize = cropMaskProgram.d(1f)

                if (cropMaskProgram.w == -1) {
                    cropMaskProgram.w = cropMaskProgram.g("u_gradientSize")
                }
                GLES20.glUniform1f(cropMaskProgram.w, gradientSize)

                val uStartPosition = cropMaskProgram.e(cropCenterHorizontal, cropCenterVertical)
                if (cropMaskProgram.y == -1) {
                    cropMaskProgram.y = cropMaskProgram.g("u_startPosition")
                }
                GLES20.glUniform2fv(cropMaskProgram.y, 1, uStartPosition, 0)


                if (cropMaskProgram.v == -1) {
                    cropMaskProgram.v = cropMaskProgram.g("u_image")
                }
                image.b(cropMaskProgram.v, GLES20.GL_TEXTURE0)

                cropMaskProgram.b()
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                // The inner and outer finally blocks both call t.A(), so it runs twice on every
                // path.
                t.A()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            t.A()
        }
        // showRect is recycled only after the inner and outer blocks finish, because the program
        // reads it during setup.
        showRect.recycle()
        return frameBufferTexture
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }
}

/*
 * Applies a masked crop to a source texture on the GL thread. The crop is drawn only when the
 * aspect configuration asks for a masked crop, the result is either previewed or exported with its
 * mask, and the transform settings are not in edit mode. In that case the source is drawn through
 * a crop-mask shader into a framebuffer of the same size; in every other case the source texture
 * is returned untouched. The geometry comes from the transform settings' fit rect for the request
 * and from the editor's image rect, and the colour comes from the crop mask colour setting. The
 * program and framebuffer are created per GL thread through GlThreadSetup and reused, so each call
 * redraws the same returned texture.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.graphics.Color
import android.opengl.GLES20
import kotlin.math.min
import ly.img.android.opengl.programs.GlProgramCropMask
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request

class RoxCropMaskOperation : RoxGlOperation() {

    override fun getEstimatedMemoryConsumptionFactor() = 1f

    /**
     * Creates the crop-mask program for the GL thread; cropMaskProgram reads it through property
     * delegation.
     */
    val cropMaskProgramProvider: GlThreadSetup<GlProgramCropMask> = GlThreadSetup(this) { GlProgramCropMask() }
    private val cropMaskProgram by cropMaskProgramProvider
    /**
     * Both state models are looked up from the state handler once, on first access.
     */
    val transformSettingsLazy: TransformSettings by lazy { stateHandler.getStateModel(TransformSettings::class.java) }
    val editorShowStateLazy: EditorShowState by lazy { stateHandler.getStateModel(EditorShowState::class.java) }

    val frameBufferTextureProvider: GlThreadSetup<GlFrameBufferTexture> = GlThreadSetup(this) {
        // Starts at 1x1 with linear filtering and edge clamping; doOperation resizes it to the
        // source before drawing.
        GlFrameBufferTexture(1, 1).apply { allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE) }
    }
    private val frameBufferTexture by frameBufferTextureProvider

    override fun doOperation(requested: DependencyModel): GlTexture {
        // The pooled request is used only to fetch the source and is recycled at once; later steps
        // read preview mode, transformation and region from the original requested model.
        val request = Request.obtain(requested)
        val image = requestSourceAsTexture(request)
        request.recycle()

        val aspectProperty = transformSettingsLazy.aspectConfig

        if (!aspectProperty.isMaskedCrop
                || !(aspectProperty.shouldExportCropMask() || (requested as Request).isPreviewMode)
                || transformSettingsLazy.isInEditMode) return image

        val tmpRoxCrop = transformSettingsLazy.obtainFitRect((requested as Request).transformation)
        val showRect = MultiRect.obtain(editorShowStateLazy.imageRect)

        val cropCenterHorizontal = tmpRoxCrop.centerX()
        val cropCenterVertical = tmpRoxCrop.centerY()
        // Half the shorter side of the crop rect minus half a unit; for example, a 400x300 crop
        // gives 300 / 2 - 0.5 = 149.5.
        val cropSize = min(tmpRoxCrop.width, tmpRoxCrop.height) / 2f - .5f

        // The framebuffer takes on the source image's size before it is bound, so its texture width and
        // height match the source.
        val t = frameBufferTexture.apply { setSizeFrom(image) }

        try {
            t.begin(0, true)
            // The source's read-only flag is passed to the program before the program is used.
            cropMaskProgram.setExternalInput(image.isReadOnly)
            try {
                t.begin(0, true)
                cropMaskProgram.useProgram()

                // Maps the requested region against the editor's image rect, using the
                // framebuffer's pixel size.
                cropMaskProgram.setRegion((requested as Request).region, showRect, t.textureWidth, t.textureHeight)

                val bgColorInt = transformSettingsLazy.cropMaskColor
                // Each channel of the ARGB colour int becomes a float from 0 to 1; for example,
                // 128 becomes about 0.502.
                val r = Color.red(bgColorInt) / 255f
                val g = Color.green(bgColorInt) / 255f
                val b = Color.blue(bgColorInt) / 255f
                val a = Color.alpha(bgColorInt) / 255f

                // A uniform location is looked up only while its handle is still -1 and is then
                // cached on the program, so each name is queried once per program instance.
                if (cropMaskProgram.bgColorHandle == -1) {
                    cropMaskProgram.bgColorHandle = cropMaskProgram.g("u_bgColor")
                }
                GLES20.glUniform4f(cropMaskProgram.bgColorHandle, r, g, b, a)

                val w = t.textureWidth
                val h = t.textureHeight

                if (cropMaskProgram.texSizeHandle == -1) {
                    cropMaskProgram.texSizeHandle = cropMaskProgram.g("u_texSize")
                }
                GLES20.glUniform2f(cropMaskProgram.texSizeHandle, w.toFloat(), h.toFloat())

                // The crop size and a gradient width of one unit are converted into texture units
                // by the program.
                val intensity = cropMaskProgram.toTextureSize(cropSize)
                if (cropMaskProgram.sizeHandle == -1) {
                    cropMaskProgram.sizeHandle = cropMaskProgram.g("u_size")
                }
                GLES20.glUniform1f(cropMaskProgram.sizeHandle, intensity)

                val gradientSize = cropMaskProgram.toTextureSize(1f)

                if (cropMaskProgram.gradientSizeHandle == -1) {
                    cropMaskProgram.gradientSizeHandle = cropMaskProgram.g("u_gradientSize")
                }
                GLES20.glUniform1f(cropMaskProgram.gradientSizeHandle, gradientSize)

                // The crop rect's centre becomes the shader's start position.
                val uStartPosition = cropMaskProgram.toTexturePosition(cropCenterHorizontal, cropCenterVertical)
                if (cropMaskProgram.startPositionHandle == -1) {
                    cropMaskProgram.startPositionHandle = cropMaskProgram.g("u_startPosition")
                }
                GLES20.glUniform2fv(cropMaskProgram.startPositionHandle, 1, uStartPosition, 0)


                if (cropMaskProgram.imageHandle == -1) {
                    cropMaskProgram.imageHandle = cropMaskProgram.g("u_image")
                }
                // The source is bound to texture unit 0 for the u_image sampler.
                image.bindTexture(cropMaskProgram.imageHandle, GLES20.GL_TEXTURE0)

                cropMaskProgram.draw()
            } catch (exception: Exception) {
                // A drawing error is only printed; the framebuffer texture is still returned.
                exception.printStackTrace()
            } finally {
                // The inner and outer finally blocks both call t.endFrameBuffer(), so it runs twice on every
                // path.
                t.endFrameBuffer()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            t.endFrameBuffer()
        }
        // showRect came from a pool and is returned to it once drawing is over.
        showRect.recycle()
        return frameBufferTexture
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }
}

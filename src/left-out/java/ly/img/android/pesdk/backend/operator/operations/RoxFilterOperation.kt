package ly.img.android.pesdk.backend.operator.operations

import android.opengl.GLES20
import kotlin.math.min
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.opengl.textures.k_2
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.filter.FilterAssetHatch
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.opengl.programs.GlProgram3DLut
import ly.img.android.pesdk.backend.opengl.programs.GlProgramDuoTone
import ly.img.android.pesdk.backend.opengl.programs.GlProgramHatch
import ly.img.android.pesdk.backend.operator.rox.models.b_2
import ly.img.android.pesdk.backend.operator.rox.models.f_2

/**
 * Applies the selected LUT, duotone or hatch filter into its own framebuffer. If no known filter
 * is selected, the source texture is passed through.
 */
class RoxFilterOperation : RoxGlOperation() {
    override val estimatedMemoryConsumptionFactor: Float = 1f;

    private val lutProgramProvider: s_2<GlProgram3DLut> = s_2(this) { GlProgram3DLut() }
    private val lutProgram by lutProgramProvider

    private val hatchProgramProvider: s_2<GlProgramHatch> = s_2(this) { GlProgramHatch() }
    private val hatchProgram by hatchProgramProvider

    private val duoToneProgramProvider: s_2<GlProgramDuoTone> = s_2(this) { GlProgramDuoTone() }
    private val duoToneProgram by duoToneProgramProvider

    val frameBufferTextureProvider: s_2<GlFrameBufferTexture> = s_2(this) {
        GlFrameBufferTexture(1, 1).apply { h(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE) }
    }
    private val frameBufferTexture by frameBufferTextureProvider

    val lutTextureProvider: s_2<GlImageTexture> = s_2(this) {
        GlImageTexture().apply { h(GLES20.GL_NEAREST, GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE) }
    }
    private val lutTexture by lutTextureProvider

    val filterSettingsLazy: FilterSettings by lazy { stateHandler.getStateModel(FilterSettings::class.java) }
    var currentFilter: FilterAsset? = null

    override fun doOperation(requested: f_2): k_2 {
        val request = b_2.i.d(requested)
        val image = requestSourceAsTexture(request)
        request.recycle()

        val filterToApply = filterSettingsLazy.filter

        // The LUT bitmap is uploaded only when the selected filter changes, not on every frame.
        if (currentFilter != filterToApply) {
            currentFilter = filterToApply
            when (filterToApply) {
                is LutColorFilterAsset -> {
                    lutTexture.l(filterToApply.lutBitmap)
                }
                is FilterAssetHatch, is DuotoneFilterAsset -> {
                    // no texture to prepare
                }
                else -> {
                    // Unknown filter types clear currentFilter. This stops the draw branch from
                    // running, and the same filter is checked again on the next call.
                    currentFilter = null
                }
            }
        }

        // If this is null, the source image is returned as is and the framebuffer is left
        // untouched.
        if (currentFilter != null) {
            // The framebuffer takes the source size, so the filtered output matches the input
            // dimensions.
            val t = frameBufferTexture.apply { n(image) }
            try {
                t.x(0, true)
                when (val filter = currentFilter) {
                    is LutColorFilterAsset -> {
                        lutProgram.k(image.f())
                        lutProgram.l()
                        lutProgram.p(lutTexture)
                        lutProgram.m(filter.horizontalTileCount)
                        lutProgram.r(filter.verticalTileCount)
                        lutProgram.o(filterSettingsLazy.intensity)
                        lutProgram.q(filter.textureSize)

                        lutProgram.n(image)
                        lutProgram.b()
                    }
                    is DuotoneFilterAsset -> {
                        duoToneProgram.k(image.f())
                        duoToneProgram.l()
                        duoToneProgram.p(filter.lightColor)
                        duoToneProgram.m(filter.darkColor)
                        duoToneProgram.o(filterSettingsLazy.intensity)
                        duoToneProgram.n(image)
                        duoToneProgram.b()
                    }
                    is FilterAssetHatch -> {
                        hatchProgram.k(image.f())
                        hatchProgram.l()

                        val model = requested as b_2
                        // Hatch spacing scales with the shorter request side. For a 1200 x 600
                        // request, delta is 10.
                        val delta = min(model.b(), model.a()) / 60f
                        // Uniform locations start at -1 and are looked up once per program, then
                        // reused.
                        if (hatchProgram.w == -1) {
                            hatchProgram.w = hatchProgram.g("delta")
                        }
                        GLES20.glUniform1f(hatchProgram.w, delta)

                        if (hatchProgram.y == -1) {
                            hatchProgram.y = hatchProgram.g("width")
                        }
                        GLES20.glUniform1f(hatchProgram.y, model.b())

                        if (hatchProgram.x == -1) {
                            hatchProgram.x = hatchProgram.g("height")
                        }
                        GLES20.glUniform1f(hatchProgram.x, model.a())

                        if (hatchProgram.v == -1) {
                            hatchProgram.v = hatchProgram.g("u_image")
                        }
                        // The source is bound to texture unit 0 after the other uniforms are set
                        // and before the draw.
                        image.b(hatchProgram.v, GLES20.GL_TEXTURE0)

                        hatchProgram.b()
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                // Runs even when drawing throws. The exception is only printed, and the
                // framebuffer is returned anyway.
                t.A()
            }

            return frameBufferTexture
        } else {
            return image
        }
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    /**
     * After GL setup the uploaded LUT texture no longer counts as current. Clearing currentFilter
     * forces the bitmap to upload again on the next operation.
     */
    override fun glSetup(): Boolean {
        currentFilter = null
        return true
    }
}

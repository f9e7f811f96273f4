/*
 * Applies the selected colour filter to the source texture, drawing into a framebuffer sized like
 * the source. Three kinds of filter are supported: a lookup-table filter, a duotone filter and a
 * hatch filter, each with its own shader. currentFilter caches the last prepared asset, so the
 * lookup-table bitmap is uploaded to lutTexture only when the filter setting changes; any other
 * asset type clears the cache and the source passes through. glSetup clears the cache, so the next
 * call prepares the filter again. Programs and textures are created per GL thread through
 * GlThreadSetup, and on a drawing error the source is returned unchanged.
 */
package ly.img.android.pesdk.backend.operator.operations

import android.opengl.GLES20
import kotlin.math.min
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.filter.FilterAssetHatch
import ly.img.android.pesdk.backend.filter.LutColorFilterAsset
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.operator.rox.models.DependencyModel
import ly.img.android.pesdk.backend.operator.rox.models.Request
import app.gl.effects.DuotoneShader
import app.gl.effects.LutFilterProgram
import app.gl.effects.SketchShader

class RoxFilterOperation : RoxGlOperation() {
    override fun getEstimatedMemoryConsumptionFactor() = 1f

    private val lutProgramProvider: GlThreadSetup<LutFilterProgram> = GlThreadSetup(this) { LutFilterProgram() }
    private val lutProgram by lutProgramProvider

    private val hatchProgramProvider: GlThreadSetup<SketchShader> = GlThreadSetup(this) { SketchShader() }
    private val hatchProgram by hatchProgramProvider

    private val duoToneProgramProvider: GlThreadSetup<DuotoneShader> = GlThreadSetup(this) { DuotoneShader() }
    private val duoToneProgram by duoToneProgramProvider

    val frameBufferTextureProvider: GlThreadSetup<GlFrameBufferTexture> = GlThreadSetup(this) {
        GlFrameBufferTexture(1, 1).apply { allocateTexture(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE) }
    }
    private val frameBufferTexture by frameBufferTextureProvider

    val lutTextureProvider: GlThreadSetup<GlImageTexture> = GlThreadSetup(this) {
        // Nearest filtering and edge clamping for the lookup table, so each sample takes an exact
        // table cell instead of a hardware blend of neighbouring cells.
        GlImageTexture().apply { allocateTexture(GLES20.GL_NEAREST, GLES20.GL_NEAREST, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE) }
    }
    private val lutTexture by lutTextureProvider

    val filterSettingsLazy: FilterSettings by lazy { stateHandler.getStateModel(FilterSettings::class.java) }
    /**
     * Last filter prepared for drawing; null means that no supported filter is set or that
     * preparation must run again.
     */
    var currentFilter: FilterAsset? = null

    override fun doOperation(requested: DependencyModel): GlTexture {
        val request = Request.obtain(requested)
        val image = requestSourceAsTexture(request)
        request.recycle()

        val filterToApply = filterSettingsLazy.filter

        // The comparison uses equals, so an unchanged filter skips the bitmap upload. An
        // unsupported asset leaves currentFilter null, so it is checked again on every call but
        // never drawn.
        if (currentFilter != filterToApply) {
            currentFilter = filterToApply
            when (filterToApply) {
                is LutColorFilterAsset -> {
                    lutTexture.setBitmap(filterToApply.lutBitmap)
                }
                is FilterAssetHatch, is DuotoneFilterAsset -> {
                    // no texture to prepare
                }
                else -> {
                    currentFilter = null
                }
            }
        }

        // Only a supported filter renders; if the filter setting is null or of an unknown type,
        // the source itself is returned.
        if (currentFilter != null) {
            val t = frameBufferTexture.apply { setSizeFrom(image) }
            try {
                t.begin(0, true)
                // Binding currentFilter to a local val takes a snapshot of the mutable property,
                // which lets the branches smart-cast it.
                when (val filter = currentFilter) {
                    is LutColorFilterAsset -> {
                        // Each branch follows the same order: read-only flag, useProgram,
                        // uniforms, bind the source, then blit to the viewport.
                        lutProgram.setExternalInput(image.isReadOnly)
                        lutProgram.useProgram()
                        lutProgram.bindLutTexture(lutTexture)
                        // The tile counts and the table texture size describe the layout of the
                        // lookup bitmap and are sent to the shader as floats.
                        lutProgram.setHTileCount(filter.horizontalTileCount.toFloat())
                        lutProgram.setVTileCount(filter.verticalTileCount.toFloat())
                        // The intensity comes from the filter settings, not from the asset, and
                        // the duotone branch uses it too.
                        lutProgram.setIntensity(filterSettingsLazy.intensity)
                        lutProgram.setTexRes(filter.textureSize.toFloat())

                        lutProgram.bindImage(image)
                        lutProgram.blitToViewPort()
                    }
                    is DuotoneFilterAsset -> {
                        duoToneProgram.setExternalInput(image.isReadOnly)
                        duoToneProgram.useProgram()
                        duoToneProgram.setLightColor(filter.lightColor)
                        duoToneProgram.setDarkColor(filter.darkColor)
                        duoToneProgram.setIntensity(filterSettingsLazy.intensity)
                        duoToneProgram.bindImage(image)
                        duoToneProgram.blitToViewPort()
                    }
                    is FilterAssetHatch -> {
                        hatchProgram.setExternalInput(image.isReadOnly)
                        hatchProgram.useProgram()

                        val model = requested as Request
                        // The hatch step scales with the shorter tile side; for example, a
                        // 1200x900 tile gives 900 / 60 = 15.
                        val delta = min(model.tileWidth, model.tileHeight) / 60f
                        // As with the other handles, the location is looked up only while it is -1
                        // and is then cached on the program.
                        if (hatchProgram.deltaHandle == -1) {
                            hatchProgram.deltaHandle = hatchProgram.g("delta")
                        }
                        GLES20.glUniform1f(hatchProgram.deltaHandle, delta)

                        if (hatchProgram.widthHandle == -1) {
                            hatchProgram.widthHandle = hatchProgram.g("width")
                        }
                        // The tile dimensions of the request, not the framebuffer size, are sent
                        // as width and height.
                        GLES20.glUniform1f(hatchProgram.widthHandle, model.tileWidth.toFloat())

                        if (hatchProgram.heightHandle == -1) {
                            hatchProgram.heightHandle = hatchProgram.g("height")
                        }
                        GLES20.glUniform1f(hatchProgram.heightHandle, model.tileHeight.toFloat())

                        if (hatchProgram.imageHandle == -1) {
                            hatchProgram.imageHandle = hatchProgram.g("u_image")
                        }
                        image.bindTexture(hatchProgram.imageHandle, GLES20.GL_TEXTURE0)

                        hatchProgram.blitToViewPort()
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // On any drawing error the source texture is returned, so the result carries no
                // filter.
                return image
            } finally {
                // Runs even when drawing throws; the source image is then returned instead.
                t.endFrameBuffer()
            }

            return frameBufferTexture
        } else {
            return image
        }
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    override fun glSetup(): Boolean {
        // Clearing the cache makes the next doOperation treat the filter as changed and upload the
        // lookup table again.
        currentFilter = null
        return true
    }
}

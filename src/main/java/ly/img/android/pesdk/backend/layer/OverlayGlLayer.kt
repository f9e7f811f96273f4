/*
 * Loads the selected overlay asset into a GL texture. The layer is neither editable nor touchable
 * and draws nothing on the UI canvas. renderOverlay picks the bitmap by request mode. In preview
 * it asks the source for a tile-sized bitmap, falling back to the broken-file drawable and then to
 * a copy of the empty bitmap. A full render asks the source for the crop rect and region, falling
 * back to the empty bitmap. hasOverlayLoaded is cleared on setup and set once a bitmap has been
 * uploaded.
 */
package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect

import com.symero.planyourgramScheduler.R
import editor.img.android.SdkContext

import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.programs.GlProgramLayerDraw
import ly.img.android.opengl.programs.GlProgramShapeDraw
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.layer.base.SetupInit
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.TouchEvent

/**
 * Layer that loads the overlay asset into its texture.
 */
class OverlayGlLayer(handler: StateHandler, val settings: OverlaySettings) : ly.img.android.pesdk.backend.layer.base.d_2(handler) {

    var hasOverlayLoaded = false


    internal val overlayDelegate = lazy { getStateHandler().getStateModel(TransformSettings::class.java) }


    internal val scissor: GlClearScissor by SetupInit(this) { GlClearScissor() }
    internal val layerRect: GlRect by SetupInit(this) { GlRect() }
    internal val overlayTexture: GlImageTexture by SetupInit(this) { GlImageTexture() }
    internal val programLayerDraw: GlProgramLayerDraw by SetupInit(this) { GlProgramLayerDraw() }

    init {
        // Turns off UI drawing for this layer, in line with its empty draw().
        willDrawUi = false
    }

    override fun isEditable(): Boolean {
        return false
    }

    override fun isTouchable(event: TouchEvent): Boolean {
        return false
    }

    override fun computeBounds(rect: Rect) {
    }

    override fun handleTouch(event: TouchEvent) {
    }

    /**
     * Setup clears hasOverlayLoaded, so a bitmap has to be loaded again after each setup.
     */
    override fun n(): Boolean {
        p = GlRect()
        q = GlProgramShapeDraw()

        hasOverlayLoaded = false
        return true
    }

    override fun draw(canvas: Canvas) {
    }

    companion object {

        /**
         * Loads the overlay bitmap for the given operation into the overlay texture.
         */
        @JvmStatic
        fun OverlayGlLayer.renderOverlay(operation: Request, cropRect: MultiRect) {
            val config = settings.overlayAsset

            // Does nothing for the no-backdrop asset, which leaves the texture and
            // hasOverlayLoaded unchanged.
            if (config != OverlayAsset.NONE_BACKDROP) {
                val oSource = config.overlaySource
                val isPreviewMode = operation.isPreviewMode
                val region = operation.region
                var bitmap: Bitmap?

                if (isPreviewMode) {
                    // In preview the bitmap is requested at the request's tile size rather than
                    // for the crop region.
                    bitmap = oSource.getBitmap(operation.tileWidth, operation.tileHeight, false)

                    if (bitmap == null) {
                        val context = SdkContext.getResources()
                        bitmap = BitmapFactory.decodeResource(context, R.drawable.imgly_broken_or_missing_file)

                        // Fall back to a copy of the empty bitmap.
                        if (bitmap == null) {
                            bitmap = BitmapUtils.NOTHING_BITMAP.copy(Bitmap.Config.ARGB_8888, false)
                        }
                    }
                } else {
                    bitmap = oSource.getBitmap(cropRect, region)

                    if (bitmap == null) {
                        // A full render falls back to the shared empty bitmap itself, not to a
                        // copy.
                        bitmap = BitmapUtils.NOTHING_BITMAP
                    }
                }

                overlayTexture.setBitmap(bitmap)
                hasOverlayLoaded = true

                q()
            }
        }
    }

}

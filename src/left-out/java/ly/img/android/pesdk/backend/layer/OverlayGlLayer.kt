package ly.img.android.pesdk.backend.layer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect

import com.symero.planyourgramScheduler.R

import ly.img.android.opengl.canvas.GlClearScissor
import ly.img.android.opengl.canvas.GlLayerRect
import ly.img.android.opengl.programs.GlProgramLayerDraw
import ly.img.android.opengl.textures.GlImageTexture
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.state.OverlaySettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import programs.GlProgramShapeDraw

/**
 * Layer that loads the overlay asset into its texture.
 */
class OverlayGlLayer(handler: StateHandler, val settings: OverlaySettings) : ly.img.android.pesdk.backend.layer.base.d_2(handler) {

    var hasOverlayLoaded = false
        private set


    private val overlayDelegate = lazy { stateHandler.getStateModel(TransformSettings::class.java) }


    private val scissor: GlClearScissor by ly.img.android.pesdk.backend.layer.base.f_2(this) { GlClearScissor() }
    private val layerRect: GlLayerRect by ly.img.android.pesdk.backend.layer.base.f_2(this) { GlLayerRect() }
    private val overlayTexture: GlImageTexture by ly.img.android.pesdk.backend.layer.base.f_2(this) { GlImageTexture() }
    private val programLayerDraw: GlProgramLayerDraw by ly.img.android.pesdk.backend.layer.base.f_2(this) { GlProgramLayerDraw() }

    init {
        // The layer is set up with d switched off from the start.
        d = false
    }

    override fun f(): Boolean {
        return false
    }

    override fun i(event: ly.img.android.pesdk.utils.e1_2): Boolean {
        return false
    }

    override fun g(rect: Rect) {
    }

    override fun d(event: ly.img.android.pesdk.utils.e1_2) {
    }

    override fun n(): Boolean {
        p = ly.img.android.opengl.canvas.t_2(ly.img.android.opengl.canvas.t_2.k, true)
        q = GlProgramShapeDraw()

        // Resetting the flag after new GL objects are made forces the overlay texture to be loaded
        // again.
        hasOverlayLoaded = false
        return true
    }

    override fun l(canvas: Canvas) {
    }

    companion object {

        /**
         * Loads the overlay bitmap for the given operation into the overlay texture.
         */
        @JvmStatic
        fun OverlayGlLayer.renderOverlay(operation: ly.img.android.pesdk.backend.operator.rox.models.f_2, cropRect: MultiRect) {
            val config = settings.overlayAsset

            // NONE_BACKDROP means no overlay, so the texture and the flag are left as they are.
            if (config != OverlayAsset.NONE_BACKDROP) {
                val oSource = config.overlaySource
                val isPreviewMode = (operation as ly.img.android.pesdk.backend.operator.rox.models.b_2).f
                val region = operation.d
                var bitmap: Bitmap?

                if (isPreviewMode) {
                    // The preview takes a bitmap sized from the operation and falls back to the
                    // broken file image, then to a copy of the empty bitmap.
                    bitmap = oSource.getBitmap(operation.b(), operation.a(), false)

                    if (bitmap == null) {
                        val context = ly.img.android.f_2.d()
                        bitmap = BitmapFactory.decodeResource(context, R.drawable.imgly_broken_or_missing_file)

                        // Fall back to a copy of the empty bitmap.
                        if (bitmap == null) {
                            // A copy is made because the empty bitmap is shared.
                            bitmap = ly.img.android.pesdk.utils.b_2.NOTHING_BITMAP.copy(Bitmap.Config.ARGB_8888, false)
                        }
                    }
                } else {
                    // The export takes the bitmap for the crop and region and falls back to the
                    // shared empty bitmap without a copy.
                    bitmap = oSource.getBitmap(cropRect, region)

                    if (bitmap == null) {
                        bitmap = ly.img.android.pesdk.utils.b_2.NOTHING_BITMAP
                    }
                }

                overlayTexture.l(bitmap)
                // The flag is set after every load attempt, even when a fallback bitmap was used.
                hasOverlayLoaded = true

                q()
            }
        }
    }

}

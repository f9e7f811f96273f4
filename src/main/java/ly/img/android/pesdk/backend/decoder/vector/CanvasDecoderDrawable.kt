/*
 * Base for content that CanvasDecoder draws: subclasses supply calculateSize and draw. A
 * StateHandler comes from the view context at construction, or later from setStateHandler or
 * bindStateHandler. The size and the AssetConfig are each computed on first read, then cached.
 */
package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Canvas
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerReceiver

abstract class CanvasDecoderDrawable constructor(val context : Context? = null): StateHandlerReceiver {

    /**
     * Reading it before a lookup or bind succeeds throws, and the first read of assets depends on
     * it.
     */
    private lateinit var stateHandler: StateHandler
    final override fun getStateHandler(): StateHandler = stateHandler
    final override fun setStateHandler(stateHandler: StateHandler) { this.stateHandler = stateHandler }

    init {
        if(context != null) try {
            stateHandler = StateHandler.findInViewContext(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val assetsLazy = lazy { stateHandler.getStateModel(AssetConfig::class.java) }
    private val sizeLazy = lazy { calculateSize() }

    val assets: AssetConfig by assetsLazy
    val size: ImageSize by sizeLazy

    abstract fun calculateSize(): ImageSize
    abstract fun draw(canvas: Canvas)

    open fun bindStateHandler(stateHandler: StateHandler) {
        this.stateHandler = stateHandler
    }
}

/*
 * Runs one of three background jobs chosen by an integer type. Type 0 loads the external font from
 * a text layer's settings and then executes a0_2 on that layer. Type 1 caches a font asset, and
 * any other value starts the editor export. The target is stored as Any and cast in run() to the
 * class its type needs, so a type and target that do not match throw ClassCastException.
 */
package ly.img.android.pesdk.backend.layer

import android.util.Log

import ly.img.android.pesdk.backend.model.config.FontAsset
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.ui.activity.StateHandlerProvider as x_2
import ly.img.android.pesdk.utils.BaseGroupedTask as p0_2

/**
 * Background task that loads the font of a text layer, preloads a font asset or starts the export.
 */
class EditorBackgroundTask private constructor(
        name: String,
        private val target: Any,
        private val type: Int
) : p0_2(name) {
    // R8's p0_2 is the worker's task that replaces an equal one still waiting
    override fun isExclusive() = true

    /**
     * Accepts any type code, so the caller must pass a target whose class matches it: a
     * TextGlLayer for 0, or an EditorActivity for values other than 0 and 1.
     */
    constructor(name: String, target: x_2, type: Int) : this(name, target as Any, type)
    /**
     * Always uses type 1, so run() only caches this asset.
     */
    constructor(asset: FontAsset, name: String) : this(name, asset, 1)

    override fun run() {
        when (type) {
            0 -> {
                val layer = target as TextGlLayer
                (layer.q as TextLayerSettings).layerConfig.loadExternalFont()
                a0_2(layer, 0).execute()
            }
            1 -> {
                Log.e("ImgLySdk", "Preload FontAsset")
                val font = target as FontAsset
                font.cacheExternalAsset()
            }
            else -> {
                val editorActivity = target as EditorActivity
                val stateHandler = editorActivity.stateHandler
                val saveState = stateHandler[EditorSaveState::class]

                // Does not start a second export while the save state still reports one running;
                // it only logs.
                if (saveState.saving) {
                    Log.e("IMGLY", "Still in export")
                } else {
                    with(EditorActivity) { editorActivity.internalStartExport(stateHandler) }
                }
            }
        }
    }

}

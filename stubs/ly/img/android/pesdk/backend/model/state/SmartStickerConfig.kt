/*
 * Stand-in for the photo editor SDK's smart sticker config (not served, not in the tree): the provider of the
 * smart stickers' live values, started while the editor is in front and stopped when it leaves; no smart
 * sticker is offered here, so the provider only records that it runs.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

open class SmartStickerConfig : ImglyState() {
    @Volatile
    var isProviderRunning = false
        private set

    fun startProvider() {
        isProviderRunning = true
    }

    fun stopProvider() {
        isProviderRunning = false
    }
}

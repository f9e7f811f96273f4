/*
 * Stand-in for the photo editor SDK's text layer settings (not served, in no file of the tree): a text the text tool
 * places on the photo, its sticker config a value of the text feature (unlicensed, locked off as the tree's settings
 * lock theirs); a refresh of the config dispatches CONFIG; the layer's tool is the text options; its sprite events
 * also go out under the layer's name.
 */
package ly.img.android.pesdk.backend.model.state.layer

import editor.img.android.Feature
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class TextLayerSettings(config: TextStickerConfig) : SpriteLayerSettings() {

    private var stickerConfigValue: TextStickerConfig? by SettingsDelegate(
            this, null, TextStickerConfig::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("TextLayerSettings.CONFIG"),
            null, null, null, null, null)

    init {
        stickerConfigValue = config
    }

    val stickerConfig: TextStickerConfig?
        get() = stickerConfigValue

    /** Tells the layer's listeners that its config changed in place (a new text). */
    fun refreshConfig() {
        dispatchEvent("TextLayerSettings.CONFIG")
    }

    override fun isAllowedWithLicensed(): Boolean = hasFeature(Feature.TEXT)

    override fun getLayerToolId(): String = "imgly_tool_text_options"

    /** Places the text; the stand-in keeps no size, so the scale is not kept. */
    override fun setPosition(x: Double, y: Double, rotation: Float, scale: Double): SpriteSettings {
        normalizedXValue = x
        normalizedYValue = y
        rotationValue = rotation
        return this
    }

    override fun getSpriteEventName(spriteEvent: String): String = "TextLayerSettings.$spriteEvent"
}

/*
 * Stand-in for the photo editor SDK's text layer settings (not served, in no file of the tree): a text the text tool
 * places on the photo, its sticker config a value of the text feature (unlicensed, locked off as the tree's settings
 * lock theirs); a refresh of the config dispatches CONFIG; the layer's tool is the text options; its sprite events
 * also go out under the layer's name. Its text size and box width are parts of the image's shorter side (a width
 * below 0 is none yet, fitted to the text); its layer is the GL text layer, which draws an empty text while it is locked.
 * A layer list's parcel reads it back with its values.
 */
package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.layer.TextGlLayer
import ly.img.android.pesdk.backend.layer.base.LayerControl
import ly.img.android.pesdk.backend.model.config.TextStickerConfig
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class TextLayerSettings(parcel: Parcel?) : SpriteLayerSettings(parcel) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextLayerSettings> = object : Parcelable.Creator<TextLayerSettings> {
            override fun createFromParcel(source: Parcel): TextLayerSettings = TextLayerSettings(source)

            override fun newArray(size: Int): Array<TextLayerSettings?> = arrayOfNulls(size)
        }
    }

    private var stickerConfigValue: TextStickerConfig? by SettingsDelegate(
            this, null, TextStickerConfig::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("TextLayerSettings.CONFIG"),
            null, null, null, null, null)

    var stickerTextSize: Double by SettingsDelegate(
            this, 0.05, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
            arrayOf("TextLayerSettings.SpriteLayer.POSITION"), null, null, null, null, null)

    var stickerWidth: Double by SettingsDelegate(
            this, -1.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
            arrayOf("TextLayerSettings.SpriteLayer.POSITION"), null, null, null, null, null)

    constructor(config: TextStickerConfig) : this(null) {
        stickerConfigValue = config
    }

    val stickerConfig: TextStickerConfig?
        get() = stickerConfigValue

    private val emptyConfig = TextStickerConfig("", Paint.Align.CENTER, null, Color.TRANSPARENT, Color.TRANSPARENT)

    /** What its layer draws: the config, an empty text while it is locked off. */
    val layerConfig: TextStickerConfig
        get() = stickerConfigValue ?: emptyConfig

    override fun createLayer(): LayerControl = TextGlLayer(getSettingsHandler()!!, this)

    /** Places the text, its size and its box's width. */
    fun setPosition(x: Double, y: Double, rotation: Float, textSize: Double, width: Double): TextLayerSettings {
        normalizedXValue = x
        normalizedYValue = y
        rotationValue = rotation
        stickerTextSize = textSize
        stickerWidth = width
        hasInitialPosition = true
        return this
    }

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

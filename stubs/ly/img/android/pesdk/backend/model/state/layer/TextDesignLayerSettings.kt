/*
 * Stand-in for the photo editor SDK's text design layer settings (not served, in no file of the tree): a text laid out
 * by a text design and placed on the photo, with its colour (filled in when inverted), the seed its design's layout
 * replays, the padding around it and its size; a change of each dispatches its event under the layer's name. The
 * feature is the text design (unlicensed, locked off as the tree's settings lock theirs); the layer's tool is the
 * text design options; its sprite events also go out under the layer's name; its layer is the text design sticker layer.
 * A layer list's parcel reads it back with its values.
 */
package ly.img.android.pesdk.backend.model.state.layer

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.layer.TextDesignStickerLayer
import ly.img.android.pesdk.backend.layer.base.LayerControl
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.backend.text_design.layout.TextDesign

open class TextDesignLayerSettings(parcel: Parcel?) : SpriteLayerSettings(parcel) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignLayerSettings> = object : Parcelable.Creator<TextDesignLayerSettings> {
            override fun createFromParcel(source: Parcel): TextDesignLayerSettings = TextDesignLayerSettings(source)

            override fun newArray(size: Int): Array<TextDesignLayerSettings?> = arrayOfNulls(size)
        }
    }

    private var stickerConfigValue: TextDesign? by SettingsDelegate(
            this, null, TextDesign::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("TextDesignLayerSettings.CONFIG"),
            null, null, null, null, null)

    private var textValue: String by SettingsDelegate(
            this, "", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("TextDesignLayerSettings.TEXT"),
            null, null, null, null, null)

    private var colorValue: Int by SettingsDelegate(
            this, Color.WHITE, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TextDesignLayerSettings.COLOR"),
            null, null, null, null, null)

    private var invertedValue: Boolean by SettingsDelegate(
            this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
            arrayOf("TextDesignLayerSettings.INVERT"), null, null, null, null, null)

    private var seedValue: Long by SettingsDelegate(
            this, 0L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TextDesignLayerSettings.SEED"),
            null, null, null, null, null)

    private var paddingValue: Double by SettingsDelegate(
            this, 0.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TextDesignLayerSettings.PADDING"),
            null, null, null, null, null)

    private var stickerSizeValue: Double by SettingsDelegate(
            this, 0.75, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
            arrayOf("TextDesignLayerSettings.SpriteLayer.POSITION"), null, null, null, null, null)

    private var serializeAspect = 1f

    constructor(config: TextDesign) : this(null) {
        stickerConfigValue = config
    }

    fun getStickerConfig(): TextDesign? = stickerConfigValue

    fun setStickerConfig(config: TextDesign) {
        stickerConfigValue = config
    }

    fun getText(): String = textValue

    fun setText(text: String) {
        textValue = text
    }

    fun getColor(): Int = colorValue

    fun setColor(color: Int) {
        colorValue = color
    }

    fun isInverted(): Boolean = invertedValue

    fun setInverted(inverted: Boolean) {
        invertedValue = inverted
    }

    fun getSeed(): Long = seedValue

    fun setSeed(seed: Long) {
        seedValue = seed
    }

    /** The padding around the text, relative to the image's smaller side. */
    fun getPadding(): Double = paddingValue

    fun getPaddingRelativeToImageSmallerSide(): Double = paddingValue

    fun setPaddingRelativeToImageSmallerSide(padding: Double) {
        paddingValue = padding
    }

    /** The size of the text, relative to the image's smaller side. */
    fun getStickerSize(): Double = stickerSizeValue

    /** Its width relative to the image, the size it was placed with. */
    fun getRelativeWidth(): Double = stickerSizeValue

    fun setStickerSize(size: Double) {
        stickerSizeValue = size
    }

    /** The size gives the design's width (its height follows from the layout). */
    fun hasStickerConstraintWidth(): Boolean = true

    /** The width to height ratio of the last rendered layout, kept for saving the layer. */
    fun getSerializeAspect(): Float = serializeAspect

    fun setSerializeAspect(aspect: Float) {
        serializeAspect = aspect
    }

    override fun isAllowedWithLicensed(): Boolean = hasFeature(Feature.TEXT_DESIGN)

    override fun getLayerToolId(): String = "imgly_tool_text_design_options"

    override fun createLayer(): LayerControl = TextDesignStickerLayer(getSettingsHandler()!!, this)

    override fun setPosition(x: Double, y: Double, rotation: Float, scale: Double): SpriteSettings {
        normalizedXValue = x
        normalizedYValue = y
        rotationValue = rotation
        stickerSizeValue = scale
        hasInitialPosition = true
        return this
    }

    override fun getSpriteEventName(spriteEvent: String): String = "TextDesignLayerSettings.$spriteEvent"
}

package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

/**
 * Holds the twelve float adjustment values, each stored through a SettingsDelegate with a
 * primitive revert strategy and two event names: its own and the shared preview-dirty event.
 */
open class ColorAdjustmentSettings : ImglySettings {

    /**
     * Gamma is the only adjustment whose neutral value is 1.0; all other adjustments are neutral
     * at 0.0. setDefaultValues() writes these constants, so changing one changes what a reset
     * produces.
     */
    companion object {
        const val DEFAULT_GAMMA = 1.0f
        const val DEFAULT_SHADOW = 0.0f
        const val DEFAULT_WHITES = 0.0f
        const val DEFAULT_CLARITY = 0.0f
        const val DEFAULT_BLACKS = 0.0f
        const val DEFAULT_CONTRAST = 0.0f
        const val DEFAULT_EXPOSURE = 0.0f
        const val DEFAULT_SHARPNESS = 0.0f
        const val DEFAULT_HIGHLIGHT = 0.0f
        const val DEFAULT_BRIGHTNESS = 0.0f
        const val DEFAULT_SATURATION = 0.0f
        const val DEFAULT_TEMPERATURE = 0.0f

        @JvmField
        val CREATOR: Parcelable.Creator<ColorAdjustmentSettings> = ParcelCreator(8) as Parcelable.Creator<ColorAdjustmentSettings>
    }

    /**
     * Defines the gamma intensity of the Gamma adjustment tool.
     */
    var gamma: Float by SettingsDelegate(this, DEFAULT_GAMMA, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.GAMMA",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the blacks intensity of the Blacks adjustment tool.
     */
    var blacks: Float by SettingsDelegate(this, DEFAULT_BLACKS, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.BLACKS",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the whites intensity of the Whites adjustment tool.
     */
    var whites: Float by SettingsDelegate(this, DEFAULT_WHITES, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.WHITES",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the shadow intensity of the Shadow adjustment tool.
     */
    var shadow: Float by SettingsDelegate(this, DEFAULT_SHADOW, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.SHADOW",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the clarity intensity of the Clarity adjustment tool.
     */
    var clarity: Float by SettingsDelegate(this, DEFAULT_CLARITY, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.CLARITY",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the exposure intensity of the Exposure adjustment tool.
     */
    var exposure: Float by SettingsDelegate(this, DEFAULT_EXPOSURE, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.EXPOSURE",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the contrast intensity of the Contrast adjustment tool.
     */
    var contrast: Float by SettingsDelegate(this, DEFAULT_CONTRAST, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.CONTRAST",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the highlight intensity of the Highlight adjustment tool.
     */
    var highlight: Float by SettingsDelegate(this, DEFAULT_HIGHLIGHT, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.HIGHLIGHT",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the sharpness intensity of the Sharpness adjustment tool.
     */
    var sharpness: Float by SettingsDelegate(this, DEFAULT_SHARPNESS, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.SHARPNESS",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the saturation intensity of the Saturation adjustment tool.
     */
    var saturation: Float by SettingsDelegate(this, DEFAULT_SATURATION, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.SATURATION",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the brightness intensity of the Brightness adjustment tool.
     */
    var brightness: Float by SettingsDelegate(this, DEFAULT_BRIGHTNESS, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.BRIGHTNESS",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * Defines the temperature intensity of the Temperature adjustment tool.
     */
    var temperature: Float by SettingsDelegate(this, DEFAULT_TEMPERATURE, Float::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.TEMPERATURE",
            "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    constructor() : super()
    /**
     * Restores state through the base class; the Kotlin properties hold no fields of their own
     * because their values live behind SettingsDelegate.
     */
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Returns the base class copy as is; no adjustment value is copied here separately.
     */
    override fun clone(): Any {
        return super.clone()
    }


    /**
     * Final so subclasses cannot widen access: these settings count as allowed only when the
     * ADJUSTMENTS feature is present, and reset() relies on the same check.
     */
    final override fun isAllowedWithLicensed(): Boolean {
        return hasFeature(Feature.ADJUSTMENTS)
    }

    /**
     * Runs the base reset first, then writes every adjustment back to its default, but only when
     * the ADJUSTMENTS feature is available; without that feature the values are left as the base
     * reset leaves them.
     */
    override fun reset() {
        super.reset()
        if (isAllowedWithLicensed()) {
            setDefaultValues()
        }
    }

    /**
     * Sets the default values for the adjustments.
     */
    fun setDefaultValues() {
        // Each assignment goes through its SettingsDelegate, so besides storing the value it is
        // expected to raise that property's event and "ColorAdjustmentSettings.PREVIEW_DIRTY"; a
        // full reset can therefore mark the preview dirty once per property.
        gamma = DEFAULT_GAMMA
        blacks = DEFAULT_BLACKS
        whites = DEFAULT_WHITES

        shadow = DEFAULT_SHADOW
        clarity = DEFAULT_CLARITY
        exposure = DEFAULT_EXPOSURE
        contrast = DEFAULT_CONTRAST

        highlight = DEFAULT_HIGHLIGHT
        sharpness = DEFAULT_SHARPNESS
        saturation = DEFAULT_SATURATION
        brightness = DEFAULT_BRIGHTNESS
        temperature = DEFAULT_TEMPERATURE
    }
}

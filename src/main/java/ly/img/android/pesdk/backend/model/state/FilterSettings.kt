/*
 * Holds the chosen filter asset and its intensity as delegated settings, each tied to an event
 * name through SettingsDelegate. Intensity writes are clamped to 0..1 before they are stored, and
 * reset restores no filter and full intensity only when the filter feature is licensed. Binding to
 * a state handler saves the initial state, and the Parcel constructor with CREATOR rebuilds
 * instances.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.utils.MathUtils

/**
 * Settings state holding the selected [FilterAsset] and its intensity.
 */
open class FilterSettings : ImglySettings {
    /**
     * Defaults to FilterAsset.NONE_FILER and is linked to EVENT_FILTER_SETTINGS_FILTER through the
     * delegate.
     */
    private var filterValue: FilterAsset by SettingsDelegate(
            this, FilterAsset.NONE_FILER, FilterAsset::class.java, RevertStrategy.PRIMITIVE, true,
            arrayOf(EVENT_FILTER_SETTINGS_FILTER), null, null, null, null, null
    )

    /**
     * Uses the boxed Float class (javaObjectType) as its type, with a default of 1.0, the top of
     * the allowed range.
     */
    private var filterIntensityValue: Float by SettingsDelegate(
            this, 1.0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
            arrayOf("FilterSettings.INTENSITY"), null, null, null, null, null
    )

    var filter: FilterAsset
        get() = filterValue
        set(value) {
            filterValue = value
        }

    /**
     * Filter intensity, clamped to 0..1
     */
    var intensity: Float
        get() = filterIntensityValue
        set(value) {
            // Out-of-range values are pinned to the nearest bound, so 1.5 stores 1 and -0.2 stores
            // 0.
            filterIntensityValue = MathUtils.clamp(value, 0f, 1f)
        }

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    final override fun isAllowedWithLicensed(): Boolean {
        return hasFeature(Feature.FILTER)
    }

    override fun onBind(stateHandler: StateHandler) {
        super.onBind(stateHandler)
        // Runs after super.onBind, so the initial state is captured with the handler already
        // attached.
        saveInitState()
    }

    /**
     * Resets the filter and its intensity, if the filter feature is licensed.
     */
    override fun reset() {
        super.reset()

        // Without the license only super.reset runs, and both values keep what they held.
        if (isAllowedWithLicensed()) {
            filterValue = FilterAsset.NONE_FILER
            filterIntensityValue = 1.0f
        }
    }

    companion object {
        /**
         * Event dispatched when the filter is changed in [FilterSettings].
         */
        const val EVENT_FILTER_SETTINGS_FILTER = "FilterSettings.FILTER"

        @JvmField
        val CREATOR: Parcelable.Creator<FilterSettings> = object : Parcelable.Creator<FilterSettings> {
            override fun createFromParcel(source: Parcel): FilterSettings = FilterSettings(source)

            override fun newArray(size: Int): Array<FilterSettings?> = arrayOfNulls(size)
        }
    }
}

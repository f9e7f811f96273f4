/*
 * Holds the parameters of a single-instance focus (blur) layer: mode, intensity, center, angle and
 * inner and outer radius. Each value is kept by a SettingsDelegate with a default. The radii are
 * stored raw and clamped only when read, so the inner radius and the intensity together limit what
 * the outer radius reports. Center and angle change only through setFocusPosition or reset.
 * setFocusPosition sends its change events once every field is written, and createLayer hands the
 * settings handler to a FocusLayer.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.layer.FocusLayer
import ly.img.android.pesdk.backend.layer.base.LayerControl
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class FocusSettings : AbsLayerSettings {
    var intensity: Float by SettingsDelegate(
        this, 0.5f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("FocusSettings.INTENSITY"), null, null, null, null, null
    )
    var focusMode: MODE by SettingsDelegate(
        this, MODE.NO_FOCUS, MODE::class.java, RevertStrategy.PRIMITIVE, true,
        arrayOf("FocusSettings.MODE"), null, null, null, null, null
    )

    enum class MODE {
        NO_FOCUS, RADIAL, MIRRORED, LINEAR, GAUSSIAN
    }

    /**
     * The setters of focusX, focusY and focusAngle are private and their event arrays are empty,
     * so callers set them through setFocusPosition, which dispatches POSITION itself.
     */
    var focusX: Double by SettingsDelegate(
        this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf(), null, null, null, null, null
    )
        private set
    var focusY: Double by SettingsDelegate(
        this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf(), null, null, null, null, null
    )
        private set
    var focusAngle: Float by SettingsDelegate(
        this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf(), null, null, null, null, null
    )
        private set
    /**
     * Unclamped backing values; the public radius properties apply the limits on each read.
     */
    private var focusInnerRadiusValue: Double by SettingsDelegate(
        this, 0.25, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf(), null, null, null, null, null
    )
    private var focusOuterRadiusValue: Double by SettingsDelegate(
        this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf(), null, null, null, null, null
    )

    /**
     * The stored value is clamped to the range 0.01 to 1.5 on read, so a stored 0.0 reads as 0.01
     * and a stored 2.0 reads as 1.5.
     */
    var focusInnerRadius: Double
        get() = focusInnerRadiusValue.coerceIn(MIN_FOCUS_RADIUS, 1.5)
        set(value) {
            focusInnerRadiusValue = value
            dispatchEvent("FocusSettings.GRADIENT_RADIUS")
        }
    var focusOuterRadius: Double
        get() {
            // The lower bound wins over the upper bound if they cross
            val value = focusOuterRadiusValue
            // The minimum outer radius grows with intensity: inner 0.25 and intensity 0.5 give
            // 0.275, so a stored 0.2 reads as 0.275 and a stored 3.0 reads as 2.5.
            val minRadius = focusInnerRadius + intensity / 20
            return if (value < minRadius) minRadius else if (value > 2.5) 2.5 else value
        }
        set(value) {
            focusOuterRadiusValue = value
            dispatchEvent("FocusSettings.GRADIENT_RADIUS")
        }

    constructor()
    constructor(parcel: Parcel) : super(parcel)

    override fun reset() {
        super.reset()
        // Without the FOCUS feature, only super.reset runs and every focus value keeps its current
        // state.
        if (isAllowedWithLicensed()) {
            focusX = .5
            focusY = .5
            focusMode = MODE.NO_FOCUS
            intensity = 0.5f
            focusAngle = 0f
            focusInnerRadiusValue = 0.25
            focusOuterRadiusValue = .5
        }
    }

    override fun createLayer(): LayerControl {
        // The !! throws if no settings handler is attached when the layer is created.
        return FocusLayer(
            getSettingsHandler()!!
        )
    }

    /**
     * Set the position of the gradient.
     *
     * @param x            The x coordinate of the focus center.
     * @param y            The y coordinate of the focus center.
     * @param angle        The angle of the gradient.
     * @param innerRadius  The inner radius of the gradient.
     * @param outerRadius  The outer radius of the gradient.
     * @return This Object for chaining.
     */
    fun setFocusPosition(
        x: Double,
        y: Double,
        angle: Float,
        innerRadius: Double,
        outerRadius: Double
    ): FocusSettings {
        focusX = x
        focusY = y
        focusAngle = angle

        // Writing the backing fields skips the radius setters, so GRADIENT_RADIUS is dispatched
        // once below instead of twice.
        focusInnerRadiusValue = innerRadius
        focusOuterRadiusValue = outerRadius

        // Both events fire after all five values are stored, so listeners never read a
        // half-updated position.
        dispatchEvent("FocusSettings.POSITION")
        dispatchEvent("FocusSettings.GRADIENT_RADIUS")
        return this
    }

    override fun getLayerToolId(): String? {
        return null
    }

    final override fun isAllowedWithLicensed(): Boolean {
        return hasFeature(Feature.FOCUS)
    }

    override fun layerCanvasMode(): Int? {
        return 0
    }

    override fun isSingleton(): Boolean {
        return true
    }

    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * A parcelable creator.
         *
         * @see Parcelable.Creator
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FocusSettings> =
            ParcelCreator(13) as Parcelable.Creator<FocusSettings>
        /**
         * The lower bound that the focusInnerRadius getter applies.
         */
        private const val MIN_FOCUS_RADIUS = 0.01
    }
}

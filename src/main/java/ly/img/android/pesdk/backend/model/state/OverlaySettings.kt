/*
 * Holds the state of one overlay layer: the overlay asset, its blend mode and its intensity, each
 * stored through a SettingsDelegate that carries its default value and revert strategy. Instances
 * are built empty or restored from a Parcel through CREATOR and the Parcel constructor. Intensity
 * goes through a private delegated field behind a public property whose setter clamps to 0..1.
 * reset restores the defaults only when the overlay feature is licensed, and createLayer builds
 * the rendering layer from the attached settings handler.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.layer.OverlayGlLayer
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class OverlaySettings : AbsLayerSettings {

    companion object {
        /**
         * Parcelable factory that rebuilds an instance through the Parcel constructor; newArray
         * returns an array of nulls to be filled by the caller.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OverlaySettings> = object : Parcelable.Creator<OverlaySettings> {
            override fun createFromParcel(source: Parcel): OverlaySettings = OverlaySettings(source)

            override fun newArray(size: Int): Array<OverlaySettings?> = arrayOfNulls(size)
        }
    }

    var overlayAsset: OverlayAsset by SettingsDelegate(
        this,
        OverlayAsset.NONE_BACKDROP,
        OverlayAsset::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf("OverlaySettings.BACKDROP"),
        null,
        null,
        null,
        null,
        null
    )

    var blendMode: BlendMode by SettingsDelegate(
        this,
        BlendMode.NORMAL,
        BlendMode::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf("OverlaySettings.BLEND_MODE"),
        null,
        null,
        null,
        null,
        null
    )

    override fun getLayerToolId(): String? = null

    override fun isSingleton(): Boolean = true

    // Canvas mode used for the overlay layer
    override fun layerCanvasMode(): Int? = 15

    override fun getScaleDownFactor(): Float = 1f

    @JvmOverloads
    constructor(parcel: Parcel? = null) : super(parcel)

    private var overlayIntensity: Float by SettingsDelegate(
        this,
        0.5f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf("OverlaySettings.INTENSITY"),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Clamps on write, so 1.4 is stored as 1.0 and -0.2 as 0.0.
     */
    var intensity: Float
        get() = overlayIntensity
        set(value) {
            overlayIntensity = value.coerceIn(0f, 1f)
        }

    /**
     * Final, so subclasses cannot change the license gate tied to Feature.OVERLAY.
     */
    final override fun isAllowedWithLicensed(): Boolean {
        return hasFeature(Feature.OVERLAY)
    }

    /**
     * Runs the parent reset first; without the license the three overlay values keep whatever they
     * held.
     */
    override fun reset() {
        super.reset()
        if (isAllowedWithLicensed()) {
            // Reset sets intensity to the 0.5 default given to the delegate.
            intensity = 0.5f
            blendMode = BlendMode.NORMAL
            overlayAsset = OverlayAsset.NONE_BACKDROP
        }
    }

    /**
     * Requires an attached settings handler, since the !! throws when getSettingsHandler returns
     * null.
     */
    override fun createLayer(): OverlayGlLayer =
        OverlayGlLayer(getSettingsHandler()!!, this)

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    public override fun bringToFront() {
    }

}

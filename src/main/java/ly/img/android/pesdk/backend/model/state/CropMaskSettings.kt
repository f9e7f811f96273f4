/*
 * Holds one editable integer, radius, which starts at 0 and is stored through a SettingsDelegate.
 * Instances are built empty by the default constructor, or restored from a Parcel by the shared
 * creator made with index 10.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class CropMaskSettings : ImglySettings {
    @JvmOverloads
    constructor(parcel: Parcel? = null) : super(parcel)

    /**
     * The delegate is given the RADIUS key below and the PRIMITIVE revert strategy.
     */
    var radius: Int by SettingsDelegate(this, 0, Int::class.javaObjectType,
            RevertStrategy.PRIMITIVE, true, arrayOf(RADIUS), null, null, null, null, null)

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        const val RADIUS = "CropMaskSettings.RADIUS"

        // Shared creator, selected by the settings type index
        @JvmField
        val CREATOR: Parcelable.Creator<CropMaskSettings> = ParcelCreator(10) as Parcelable.Creator<CropMaskSettings>
    }
}

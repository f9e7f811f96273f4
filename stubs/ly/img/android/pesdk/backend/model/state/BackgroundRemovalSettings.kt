/*
 * Stand-in for the photo editor SDK's background removal settings (its own module, not served, in no file): whether
 * the photo's background is to be removed, told by its event; the main menu's quick option toggles it. Removing the
 * background is the module's model's, which is not here.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class BackgroundRemovalSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    var removeBackground: Boolean by SettingsDelegate(
        this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("BackgroundRemovalSettings.REMOVE_BACKGROUND"), null, null, null, null, null
    )

    fun toggleRemoveBackground() {
        removeBackground = !removeBackground
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundRemovalSettings> = object : Parcelable.Creator<BackgroundRemovalSettings> {
            override fun createFromParcel(source: Parcel) = BackgroundRemovalSettings(source)
            override fun newArray(size: Int) = arrayOfNulls<BackgroundRemovalSettings>(size)
        }
    }
}

/*
 * Stand-in for the photo editor SDK's load settings (not served, not in the tree): the source the
 * editor opens; setting it dispatches SOURCE, on which LoadState reads it.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class LoadSettings(parcel: Parcel? = null) : ImglySettings(parcel) {
    var source: Uri? by SettingsDelegate<Uri>(
        this, null, Uri::class.java, RevertStrategy.NONE, true, arrayOf(SOURCE), null, null, null, null, null
    )

    companion object {
        const val SOURCE = "LoadSettings.SOURCE"

        @JvmField
        val CREATOR: Parcelable.Creator<LoadSettings> = ParcelCreator(16) as Parcelable.Creator<LoadSettings>
    }
}

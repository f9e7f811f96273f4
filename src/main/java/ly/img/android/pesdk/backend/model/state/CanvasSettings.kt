/*
 * Holds two canvas switches for sprite handling, each a Boolean backed by a SettingsDelegate with
 * a default value and the PRIMITIVE revert strategy. Parceling goes through the shared creator,
 * and clone uses the superclass copy.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class CanvasSettings(parcel: Parcel? = null) : ImglySettings(parcel) {
    /**
     * Starts false. Its name suggests it lets sprites be moved without first being selected.
     */
    var moveSpritesWithoutSelection by ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate<kotlin.Boolean>(
        this, false, kotlin.Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE,
        true, arrayOf<String>(), null, null, null, null, null
    )
    /**
     * Starts true, and is reverted as a plain value like the one above.
     */
    var autoSelectSprites by ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate<kotlin.Boolean>(
        this, true, kotlin.Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE,
        true, arrayOf<String>(), null, null, null, null, null
    )

    companion object {
        // shared creator; the index selects which state type it builds
        @JvmField
        val CREATOR: Parcelable.Creator<CanvasSettings> = ParcelCreator(7) as Parcelable.Creator<CanvasSettings>
    }

    @kotlin.Throws(
        java.lang.CloneNotSupportedException::class
    )
    public override fun clone(): Any {
        return super.clone()
    }
}

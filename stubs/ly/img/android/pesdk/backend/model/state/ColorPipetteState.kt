/*
 * Stand-in for the photo editor SDK's colour pipette state (not served, in no file of the tree): whether the
 * pipette is in use, where it stands on the image and the colour picked there, smoothed; each change told by
 * its event. Sampling the image under the pipette is the SDK's pipette layer's, which is not in the build.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate

open class ColorPipetteState(parcel: Parcel? = null) : ImglySettings(parcel) {
    var isInEditMode: Boolean by SettingsDelegate(
        this, false, Boolean::class.javaObjectType, RevertStrategy.NONE, true,
        arrayOf(), null, null, null, null, null
    )
    var positionX: Float by SettingsDelegate(
        this, -1f, Float::class.javaObjectType, RevertStrategy.NONE, true,
        arrayOf(), null, null, null, null, null
    )
        private set
    var positionY: Float by SettingsDelegate(
        this, -1f, Float::class.javaObjectType, RevertStrategy.NONE, true,
        arrayOf(), null, null, null, null, null
    )
        private set
    var smoothColor: Int by SettingsDelegate(
        this, 0, Int::class.javaObjectType, RevertStrategy.NONE, true,
        arrayOf("ColorPipetteState.SMOOTH_COLOR", "ColorPipetteState.COLOR"), null, null, null, null, null
    )

    /** Set when the colour under the pipette must be sampled again. */
    var isColorDirty = false
        private set

    fun setPosition(x: Float, y: Float) {
        positionX = x
        positionY = y
        dispatchEvent("ColorPipetteState.POSITION")
    }

    fun setColorDirtyFlag() {
        isColorDirty = true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorPipetteState> =
            ParcelCreator(9) as Parcelable.Creator<ColorPipetteState>
    }
}

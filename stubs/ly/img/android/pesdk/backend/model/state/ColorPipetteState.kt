/*
 * Stand-in for the photo editor SDK's colour pipette state (not served, in no file of the tree): whether the
 * pipette is in use, where it stands on the image and the colour picked there, smoothed; each change told by
 * its event (the colour asked is that one); whether it has been placed; the preview of the image under it, read
 * under a lock. Sampling the image under the pipette is the SDK's GL pipette layer's, which is in no file.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.Bitmap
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

    val color: Int
        get() = smoothColor

    /** The image under the pipette, as its sampler last drew it (none here). */
    var previewBitmap: Bitmap? = null
    private val previewLock = java.util.concurrent.locks.ReentrantLock()

    fun lockPreview(): Bitmap? {
        previewLock.lock()
        return previewBitmap
    }

    fun unlockPreview() {
        previewLock.unlock()
    }

    fun hasInitialPosition(): Boolean = positionX >= 0f && positionY >= 0f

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

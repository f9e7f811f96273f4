/*
 * Keeps the audio track chosen as an overlay, its start offset in nanoseconds and a level clamped
 * to -1..1, each backed by a SettingsDelegate tagged with an event name. durationInNanoseconds is
 * derived from the track rather than stored. reset restores the defaults only when
 * isAllowedWithLicensed() holds, and CREATOR rebuilds instances from a Parcel.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.utils.MathUtils

open class AudioOverlaySettings(parcel: Parcel? = null) : ImglySettings(parcel) {

    var audioOverlay: AudioTrackAsset? by SettingsDelegate(this, null, AudioTrackAsset::class.java,
            RevertStrategy.NONE, true, arrayOf("AudioOverlaySettings.AUDIO_OVERLAY_SELECTED"),
            null, null, null, null, null)

    var startInNanoseconds by SettingsDelegate(this, 0L, Long::class.javaObjectType, RevertStrategy.NONE, true,
            arrayOf("AudioOverlaySettings.START_TIME"), null, null, null, null, null)

    /**
     * Kept private so every write passes through the clamp in audioLevel.
     */
    private var audioLevelValue by SettingsDelegate(this, 0.0f, Float::class.javaObjectType, RevertStrategy.NONE,
            true, arrayOf("AudioOverlaySettings.AUDIO_LEVEL"), null, null, null, null, null)

    var audioLevel: Float
        get() = audioLevelValue
        set(value) {
            // For example, 1.5 is stored as 1.0 and -3.0 as -1.0.
            audioLevelValue = MathUtils.clamp(value, -1.0f, 1.0f)
        }

    /**
     * Read from the track's format info on each access, and 0 when there is no overlay, source or
     * format info.
     */
    val durationInNanoseconds: Long
        get() = audioOverlay?.audioSource?.fetchFormatInfo()?.durationInNanoseconds ?: 0L

    override fun reset() {
        super.reset()

        // Without this permission only super.reset() runs, and the three values keep their current
        // settings.
        if (isAllowedWithLicensed()) {
            startInNanoseconds = 0L
            audioOverlay = null
            audioLevel = 0.0f
        }
    }

    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioOverlaySettings> = object : Parcelable.Creator<AudioOverlaySettings> {
            // Hands the parcel to the constructor, which passes it on to ImglySettings.
            override fun createFromParcel(source: Parcel): AudioOverlaySettings = AudioOverlaySettings(source)
            override fun newArray(size: Int): Array<AudioOverlaySettings?> = arrayOfNulls(size)
        }
    }

}

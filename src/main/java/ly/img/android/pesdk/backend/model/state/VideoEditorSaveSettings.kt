package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.constant.VideoExportFormat

open class VideoEditorSaveSettings(parcel: Parcel? = null) : SaveSettings(parcel) {

    /**
     * The bit rate. The default is [TAKE_SOURCE_BIT_RATE], taking the bit rate from the source video.
     */
    var bitRate by settings(TAKE_SOURCE_BIT_RATE, revertStrategy = RevertStrategy.NONE)

    /**
     * Null means no bits-per-pixel value is set. The boxed Float class is passed because the
     * primitive class cannot represent a nullable setting.
     */
    var bitsPerPixel by settings<Float?>(null, Float::class.javaObjectType, revertStrategy = RevertStrategy.NONE)

    /**
     * ImageSize.ZERO acts as the marker for keeping the source video's dimensions.
     */
    var exportSize by settings(TAKE_SOURCE_SIZE, revertStrategy = RevertStrategy.NONE)

    /**
     * Returns the number of seconds between I-Frames. The default is 2 seconds.
     */
    var iFrameIntervalInSeconds by settings(DEFAULT_I_FRAME_INTERVAL, revertStrategy = RevertStrategy.NONE)

    /**
     * This will flag if we are allowed to accept not frame accurate trim cut points for the exported video.
     * The default is to not use fast trim.
     */
    var allowFastTrim by settings(false, revertStrategy = RevertStrategy.NONE)

    /**
     * This will flag if the orientation matrix metadata should be copied to the resulting file.
     * The default is false.
     */
    var allowOrientationMatrixMetadata by settings(false, revertStrategy = RevertStrategy.NONE)

    /**
     * The rate in frames per second. Taking the input frame rate is the default.
     */
    var exportFrameRate by settings(TAKE_SOURCE_FPS, revertStrategy = RevertStrategy.NONE)

    /**
     * Overridden only to narrow the return type for callers of this subclass.
     */
    override fun clone() = super.clone()

    fun setVideoExportFormat(exportFormat: VideoExportFormat) {
        // Only the wrapped export format value of the enum is stored, not the enum itself.
        this.exportFormat = exportFormat.exportFormat
    }

    companion object {
        /**
         * Negative values are markers for "use the source value", not real rates.
         */
        const val TAKE_SOURCE_BIT_RATE = -1
        const val TAKE_SOURCE_FPS = -1
        @JvmField
        val TAKE_SOURCE_SIZE = ImageSize.ZERO
        const val DEFAULT_I_FRAME_INTERVAL: Int = 2

        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditorSaveSettings> = ParcelCreator(22) as Parcelable.Creator<VideoEditorSaveSettings>
    }

}

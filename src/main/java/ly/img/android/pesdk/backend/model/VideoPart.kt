package ly.img.android.pesdk.backend.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.symero.planyourgramScheduler.screens.main.home.AudioTrackAssetCreator
import ly.img.android.pesdk.backend.decoder.VideoSource

/**
 * One part of a video. Each VideoPart keeps track of its own source video and
 * its trim settings.
 */
open class VideoPart : IVideoPart, Parcelable {

    private var videoSource: VideoSource
    private var trimStartInNanoseconds: Long = 0
    /**
     * -1 stands for an end that has not been set.
     */
    private var trimEndInNanoseconds: Long = -1

    /**
     * Initializes a VideoPart with the given source URI and trim settings.
     *
     * @param uri                    The file to process. Should be a video file.
     * @param trimStartInNanoseconds The time in nanos where the exported video should start relative to the source video.
     * @param trimEndInNanoseconds   The time in nanos where the exported video should end relative to the source video.
     */
    @JvmOverloads
    constructor(uri: Uri, trimStartInNanoseconds: Long = 0, trimEndInNanoseconds: Long = -1) :
            this(VideoSource.create(uri), trimStartInNanoseconds, trimEndInNanoseconds)

    /**
     * Initializes a VideoPart with the given video source and trim settings.
     *
     * @param videoSource            The video source.
     * @param trimStartInNanoseconds The time in nanos where the exported video should start relative to the source video.
     * @param trimEndInNanoseconds   The time in nanos where the exported video should end relative to the source video.
     */
    @JvmOverloads
    constructor(
            videoSource: VideoSource,
            trimStartInNanoseconds: Long = 0,
            trimEndInNanoseconds: Long = -1
    ) {
        // Trim values are stored as given, with no range or ordering check between start and end.
        this.videoSource = videoSource
        this.trimStartInNanoseconds = trimStartInNanoseconds
        this.trimEndInNanoseconds = trimEndInNanoseconds
    }

    override fun setVideoSource(videoSource: VideoSource) {
        this.videoSource = videoSource
    }

    override fun getTrimEndInNanoseconds(): Long = trimEndInNanoseconds

    override fun setTrimEndInNanoseconds(trimEndInNanoseconds: Long) {
        this.trimEndInNanoseconds = trimEndInNanoseconds
    }

    override fun getTrimStartInNanoseconds(): Long = trimStartInNanoseconds

    override fun setTrimStartInNanoseconds(trimStartInNanoseconds: Long) {
        this.trimStartInNanoseconds = trimStartInNanoseconds
    }

    override fun getVideoSource(): VideoSource = videoSource

    /**
     * Field order must match writeToParcel: source, trim start, trim end. A missing source fails
     * here with an exception.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<VideoSource>(VideoSource::class.java.classLoader)!!,
            parcel.readLong(),
            parcel.readLong()
    )

    /**
     * Writes through the getters, so a subclass overriding them controls what is parcelled.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(getVideoSource(), flags)
        dest.writeLong(getTrimStartInNanoseconds())
        dest.writeLong(getTrimEndInNanoseconds())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<VideoPart> = AudioTrackAssetCreator(26) as Parcelable.Creator<VideoPart>
    }
}

package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import alrenix.WeakReferenceDelegate
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.max
import editor.img.android.Feature
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.TimelineListener
import ly.img.android.pesdk.backend.model.TrimmableMediaSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.LinkedItem
import ly.img.android.pesdk.utils.MathUtils

/**
 * This settings/state holds all the video parts of the composition.
 */
open class VideoCompositionSettings(parcel: Parcel? = null) : ImglySettings(parcel) {

    private val videoState: VideoState by lazy { getStateModel(VideoState::class.java) }
    private val trimSettings: TrimSettings by lazy { getStateModel(TrimSettings::class.java) }

    /**
     * Returns the part at the given composition time, optionally shifted by [offset] parts.
     * If [looping] is set, the time and the index wrap around inside the trimmed range.
     */
    fun getPart(timeInNano: Long, offset: Int = 0, looping: Boolean = false, fromStart: Boolean = false): TrimmableMediaSource? {
        return videoLock.read {
            videos.getOrNull(internalGetIndex(timeInNano, offset, looping, fromStart))
        }
    }

    /**
     * Returns the index of the part at the given composition time, optionally shifted by [offset] parts.
     * If [looping] is set, the time and the index wrap around inside the trimmed range.
     */
    fun getPartIndex(timeInNano: Long, offset: Int = 0, looping: Boolean = false): Int = videoLock.read {
        internalGetIndex(timeInNano, offset, looping)
    }

    private fun internalGetIndex(timeInNano: Long, offset: Int = 0, looping: Boolean = false, fromStart: Boolean = false): Int {
        return videoLock.read {
            val trimStart = if (fromStart) 0L else trimSettings.getStartTimeInNanoseconds()
            val trimEnd = trimSettings.getEndTimeInNanoseconds().takeIf { !fromStart && it >= 0 }
                    ?: durationInNano

            val compositionTime = if (!looping) {
                if (trimStart <= timeInNano && timeInNano <= trimEnd) {
                    timeInNano
                } else return -1
            } else {
                (timeInNano - trimStart) % max(trimEnd - trimStart, 1L) + trimStart
            }

            // Position of the last element starting before or at the composition time
            var currentPos = -1
            // Position of the last element starting before or at trimEnd
            var maxTrimE = -1
            // Position of the first element ending at or after trimStart
            var startPos = -1

            // sum is the composition time at which the current part starts, so each comparison
            // below uses the part's start, not its end.
            var sum = 0L
            videos.forEachIndexed { index, part ->
                if (part.globalEndInNano >= trimStart && startPos == -1) {
                    startPos = index
                }
                if (sum <= trimEnd) {
                    maxTrimE = index
                }
                if (sum <= compositionTime) {
                    currentPos = index
                }

                sum += part.trimDurationInNano
            }

            // No part starts at or before the composition time, for example when the list is
            // empty.
            if (currentPos < 0) return -1

            val pos = if (looping) {
                // The double modulo keeps the shifted index inside [startPos, maxTrimE] even for a
                // negative offset. Example: startPos 1, maxTrimE 3, currentPos 1, offset -1 gives
                // ((-1 % 3) + 3) % 3 + 1 = 3.
                val size = max(maxTrimE - startPos + 1, 1)
                ((currentPos + offset - startPos) % size + size) % size + startPos
            } else currentPos + offset

            // Without looping, an offset that leaves the parts inside the trim range yields -1
            // instead of a neighbouring index.
            if (startPos <= pos && pos <= maxTrimE) pos else -1
        }
    }

    /**
     * Reads and writes of the backing list go through the part list lock, so a plain access to
     * videos is already guarded for that single call.
     */
    private var videosValue: DataSourceArrayList<TrimmableMediaSource> by SettingsDelegate(
            this,
            DataSourceArrayList<TrimmableMediaSource>(true),
            DataSourceArrayList::class.java,
            RevertStrategy.NONE,
            true,
            arrayOf<String>(),
            null,
            ::acquirePartListReadLock,
            ::releasePartListReadLock,
            ::acquirePartListWriteLock,
            ::releasePartListWriteLock
    )

    private fun onUpdateVideoTime(resetTrim: Boolean = true) {
        // One nanosecond is taken off so the stored duration stays inside the last part's range;
        // an empty list stores 1.
        videoState.setDurationInNano(videos.lastOrNull()?.globalEndInNano?.minus(1) ?: 1)
        if (resetTrim) {
            // Any change to the part list resets the composition trim to the full length; -1 as
            // end means "until the end".
            trimSettings.setStartTimeInNanoseconds(0)
            trimSettings.setEndTimeInNanoseconds(-1)
        }
        dispatchEvent(VIDEO_START_TIME)
    }


    private var sourceChanged = false


    /**
     * The duration of the composition, from the start of the first part to the end of the last part.
     * If there is no video, this will be 0.
     */
    val durationInNano: VideoTimeInNanoSeconds
        get() = (videos.lastOrNull()?.globalEndInNano ?: 0) - (videos.firstOrNull()?.globalStartInNano
                ?: 0)


    /**
     * The stop position in nanoseconds. This is the end of the last part.
     * If there is no video, this will be 1.
     */
    val stopInNano: VideoTimeInNanoSeconds
        get() = videos.lastOrNull()?.globalEndInNano ?: 1

    /**
     * List all videos that are defined to create one video.
     */
    val videos: List<TrimmableMediaSource> get() = videosValue

    /**
     * Adds the given video part to the end of the composition.
     */
    fun addCompositionPart(videoPart: ly.img.android.pesdk.backend.model.VideoPart) {
        // The load source is set before the license check, so it is filled even when the part
        // itself is not added.
        if (videosValue.isEmpty()) {
            // First part: use its source as load source if none is set yet
            val loadSettings = getStateModel(LoadSettings::class)
            if (loadSettings.source == null) {
                loadSettings.source = videoPart.videoSource.sourceAsUri
            }
        }

        // Without the composition feature the call adds nothing and sends no events.
        if (isAllowedWithLicensed()) {
            videoLock.write {
                videosValue.add(CompositionPartImpl(videoPart).also { it.settings = this })
            }

            onUpdateVideoTime()
            dispatchEvent(VIDEO_ADDED)
            dispatchEvent(VIDEO_LIST_CHANGED)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val videoSource = getStateModel(LoadState::class.java).videoSource

        if (videoSource != null && videoSource.sourceType != VideoSource.SOURCE_TYPE.EMPTY && videosValue.size == 0) {
            videosValue.add(CompositionPartImpl(ly.img.android.pesdk.backend.model.VideoPart(videoSource)))
        }

        // The settings reference is held weakly and is not part of the parcel, so it is set again
        // on every part after restore.
        videosValue.forEach {
            (it as CompositionPartImpl).settings = this
        }

        // Unlike onUpdateVideoTime, nothing is subtracted here and an empty list stores -1.
        videoState.setDurationInNano(videos.lastOrNull()?.globalEndInNano ?: -1)
    }

    /**
     * Remove one video composition part.
     */
    fun removeCompositionPart(videoPart: TrimmableMediaSource?) {
        if (videoPart != null) {
            videoLock.write {
                videosValue.remove(videoPart)
            }
            dispatchEvent(VIDEO_REMOVED)
            dispatchEvent(VIDEO_LIST_CHANGED)
            // Here the events go out before the duration and trim are updated, unlike
            // addCompositionPart; listeners that read the duration on VIDEO_REMOVED see the old
            // value.
            onUpdateVideoTime()
        }
    }

    /**
     * Swap the position of two composition parts.
     */
    fun swapCompositionParts(part: TrimmableMediaSource, with: TrimmableMediaSource) {
        videoLock.write {
            val index1 = videos.indexOf(part)
            val index2 = videos.indexOf(with)
            // Unknown parts or the same part twice leave the order unchanged, but
            // VIDEO_LIST_CHANGED is sent anyway.
            if (index1 >= 0 && index2 >= 0 && index1 != index2)
                videosValue.swap(index1, index2)
        }
        dispatchEvent(VIDEO_LIST_CHANGED)
    }

    /**
     * Swap the position of two composition parts by indexes.
     */
    fun swapCompositionParts(partIndex1: Int, partIndex2: Int) {
        videoLock.write {
            // Only negative or equal indexes are filtered; an index past the end is passed on to
            // swap.
            if (partIndex1 >= 0 && partIndex2 >= 0 && partIndex1 != partIndex2)
                videosValue.swap(partIndex1, partIndex2)
        }
        dispatchEvent(VIDEO_LIST_CHANGED)
    }

    /**
     * Moves a composition part to the given index.
     */
    fun moveCompositionParts(part: TrimmableMediaSource, newPositionIndex: Int) {
        videoLock.write {
            // The part is removed first, so newPositionIndex counts positions in the list without
            // it. The duration is not updated, because moving parts leaves the total length the
            // same.
            videosValue.remove(part)
            videosValue.add(newPositionIndex, part)
        }
        dispatchEvent(VIDEO_LIST_CHANGED)
    }

    /**
     * Remove all current compositions parts.
     */
    fun deleteAllVideos() {
        videoLock.write {
            videosValue.clear()
        }
        dispatchEvent(VIDEO_REMOVED)
        dispatchEvent(VIDEO_LIST_CHANGED)
        onUpdateVideoTime()
    }

    /**
     * Internal method to mark a video source change
     */
    fun onSourceChanged() {
        sourceChanged = true
    }

    /**
     * Internal method to react once the source information is available
     */
    fun onSourceInfoAvailable() {
        val firstPart: TrimmableMediaSource?
        acquirePartListReadLock()
        try {
            firstPart = videos.firstOrNull()
        } finally {
            releasePartListReadLock()
        }
        // The list is rebuilt only after a marked source change or while it is still empty.
        if (sourceChanged || firstPart == null) {
            val videoSource = getStateModel(LoadState::class.java).videoSource
                    ?: return

            if (videoSource.sourceType != VideoSource.SOURCE_TYPE.EMPTY) {
                // A different source replaces the whole composition with one untrimmed part; the
                // same source only drops that part's trim.
                if (firstPart?.videoSource != videoSource) {
                    videoLock.write {
                        videosValue.clear()
                        videosValue.add(CompositionPartImpl(ly.img.android.pesdk.backend.model.VideoPart(videoSource)).also {
                            it.settings = this
                        })
                    }
                    dispatchEvent(VIDEO_LIST_CHANGED)
                } else if (firstPart.isTrimmed) {
                    firstPart.trimStartInNano = 0L
                    firstPart.trimEndInNano = firstPart.durationInNano
                }

                // The composition trim is kept here, unlike after add or remove.
                onUpdateVideoTime(false)
            }
            // The flag is cleared even for an empty source, but stays set when the load state has
            // no source yet, so a later call tries again.
            sourceChanged = false
        }
    }

    final override fun isAllowedWithLicensed(): Boolean = hasFeature(Feature.COMPOSITION)

    /**
     * [VideoPart] represent a single [VideoSource] with added trim information.
     */
    @Deprecated("Use ly.img.android.pesdk.backend.model.VideoPart instead.")
    class VideoPart : ly.img.android.pesdk.backend.model.VideoPart {
        /**
         * Create a [VideoPart] with it [VideoSource] and it trim information
         *
         * @param videoSource The source of the video
         * @param startTimeInNanoseconds The start of the video in nanoseconds
         * @param endTimeInNanoseconds The end of the video in nanoseconds. A value -1 marks the end of the video
         */
        constructor(videoSource: VideoSource, startTimeInNanoseconds: VideoTimeInNanoSeconds = 0, endTimeInNanoseconds: VideoTimeInNanoSeconds = -1)
                : super(videoSource, startTimeInNanoseconds, endTimeInNanoseconds)

        /**
         * Create a [VideoPart] with it [VideoSource] and it trim information
         *
         * @param sourcePath The source of the video as a Uri
         * @param startTimeInNanoseconds The start of the video in nanoseconds
         * @param endTimeInNanoseconds The end of the video in nanoseconds. A value -1 marks the end of the video
         */
        constructor(sourcePath: Uri, startTimeInNanoseconds: VideoTimeInNanoSeconds = 0, endTimeInNanoseconds: VideoTimeInNanoSeconds = -1)
                : this(VideoSource.create(sourcePath), startTimeInNanoseconds, endTimeInNanoseconds)
    }

    /**
     * Internal class that implements the settings based stuff.
     */
    class CompositionPartImpl(videoPart: ly.img.android.pesdk.backend.model.VideoPart, private val uuid: String = UUID.randomUUID().toString())
        : TrimmableMediaSource,
            LinkedItem,
            Parcelable {

        private val listeners = PartList()
        private val videoSource: VideoSource = videoPart.videoSource
        private val audioSource: AudioSource = AudioSource.create(videoSource)
        override fun getVideoSource() = videoSource
        override fun getAudioSource() = audioSource

        private var trimStart: Long = videoPart.trimStartInNanoseconds
            set(value) {
                field = value
                onChanged()
            }
        /**
         * A trim end of 0 or -1 means "to the end" and is replaced by the source duration, or 0
         * when the format is not known.
         */
        private var trimEnd: Long = videoPart.trimEndInNanoseconds
            .takeIf { it > 0 } ?: videoSource.fetchFormatInfo()?.durationInNano ?: 0
            set(value) {
                field = value
                onChanged()
            }
        override fun getTrimStartInNano() = trimStart
        override fun setTrimStartInNano(trimStartInNano: Long) { trimStart = trimStartInNano }
        override fun getTrimEndInNano() = trimEnd
        override fun setTrimEndInNano(trimEndInNano: Long) { trimEnd = trimEndInNano }

        /**
         * The neighbour links are read under the part list lock, so global times follow a
         * consistent list while it is being changed.
         */
        private var next: TrimmableMediaSource? = null
            get() = settings?.videoLock?.read { field }

        private var prev: TrimmableMediaSource? = null
            get() = settings?.videoLock?.read { field }
        override fun getNextItem() = next
        override fun setNextItem(obj: Any?) { next = obj as TrimmableMediaSource? }
        override fun getPrevItem() = prev
        override fun setPrevItem(obj: Any?) { prev = obj as TrimmableMediaSource? }

        /**
         * Any trim change also resets the composition trim through onUpdateVideoTime, and then
         * informs this part's listeners.
         */
        private fun onChanged() {
            this.settings?.onUpdateVideoTime()
            listeners.onPartChanged(this)
        }

        fun addListener(listener: TimelineListener) {
            this.listeners.add(listener)
        }

        override fun removeListener(listener: TimelineListener) {
            this.listeners.removeOrQueue(listener, false)
        }

        var settings: VideoCompositionSettings? by WeakReferenceDelegate(WeakReference<VideoCompositionSettings>(null))

        /**
         * Equality and hash come from the uuid only, which is written to the parcel, so a restored
         * part equals the one it was written from.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || (other as? CompositionPartImpl)?.uuid == this.uuid
        }

        override fun getInternalPresentationTimeInNano(globalPresentationTimeInNano: Long, clamp: Boolean): Long {
            // Maps composition time to source time: global 12s in a part starting at 10s with
            // trimStart 3s gives 5s.
            val internalTimeInNano = globalPresentationTimeInNano - globalStartInNano + this.trimStartInNano
            return if (clamp) {
                return MathUtils.clamp(internalTimeInNano, trimStartInNano, trimEndInNano)
            } else internalTimeInNano
        }

        override fun getGlobalPresentationTimeInNano(internalPresentationTimeInNano: Long): Long {
            return internalPresentationTimeInNano + globalStartInNano - this.trimStartInNano
        }

        override fun hashCode(): Int {
            return uuid.hashCode()
        }

        override fun isLast(): Boolean = nextItem == null

        override fun getGlobalStartInNano(): Long {
                // Start times are chained through prevItem, so each read walks back over all
                // earlier parts.
                return prev?.globalEndInNano ?: 0
            }

        override fun getGlobalEndInNano(): Long {
                return globalStartInNano + trimDurationInNano
            }

        override fun getDurationInNano(): Long {
                return videoSource.fetchFormatInfo()?.durationInNano ?: 0
            }

        override fun getTrimDurationInNano(): Long {
                // A trim end of 0 or less counts as untrimmed and the whole source duration is
                // used.
                return if (trimEndInNano > 0) {
                    trimEndInNano - trimStartInNano
                } else durationInNano
            }

        override fun isTrimmed(): Boolean = trimStartInNano != 0L || trimEndInNano != videoSource.fetchFormatInfo()?.durationInNano ?: 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The part is written as a plain VideoPart plus uuid; listeners and the settings link
            // are not kept.
            dest.writeParcelable(ly.img.android.pesdk.backend.model.VideoPart(videoSource, trimStartInNano, trimEndInNano), flags)
            dest.writeString(uuid)
        }

        override fun describeContents(): Int {
            return 0
        }

        constructor(parcel: Parcel) : this(
                parcel.readParcelable<ly.img.android.pesdk.backend.model.VideoPart>(ly.img.android.pesdk.backend.model.VideoPart::class.java.classLoader)!!,
                parcel.readString()!!
        )

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CompositionPartImpl> {
                override fun createFromParcel(source: Parcel): CompositionPartImpl = CompositionPartImpl(source)
                override fun newArray(size: Int): Array<CompositionPartImpl?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * UI Event send if one or more [VideoPart]s added
         */
        const val VIDEO_ADDED = "VideoCompositionSettings.VIDEO_ADDED"
        /**
         * UI Event send if one or more [VideoPart]s removed
         */
        const val VIDEO_REMOVED = "VideoCompositionSettings.VIDEO_REMOVED"
        /**
         * UI Event send on change of the duration in terms of the video trimming.
         */
        const val VIDEO_START_TIME = "VideoCompositionSettings.VIDEO_START_TIME"
        /**
         * UI Event is been send if the list of [VideoPart]s have change.
         */
        const val VIDEO_LIST_CHANGED = "VideoCompositionSettings.VIDEO_LIST_CHANGED"

        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoCompositionSettings> {
            override fun createFromParcel(source: Parcel): VideoCompositionSettings = VideoCompositionSettings(source)
            override fun newArray(size: Int): Array<VideoCompositionSettings?> = arrayOfNulls(size)
        }
    }

    //region partListLock Lock
    private val videoLock = ReentrantReadWriteLock(true)


    private fun acquirePartListWriteLock() {
        videoLock.writeLock().lock()
    }

    private fun releasePartListWriteLock() {
        videoLock.writeLock().unlock()
    }

    fun acquirePartListReadLock() {
        videoLock.readLock().lock()
    }

    fun releasePartListReadLock() {
        videoLock.readLock().unlock()
    }

    /**
     * This calls 'action' with [List] of videos as a parameter with given read lock.
     */
    fun <T> readVideoList(action: (videos: List<TrimmableMediaSource>) -> T): T {
        acquirePartListReadLock()
        try {
            return action(videos)
        } finally {
            releasePartListReadLock()
        }
    }

    override fun hasNonDefaults(): Boolean {
        val videoSource = getStateModel(LoadState::class.java).videoSource
        val firstVideoPart = videos.firstOrNull()
        // Anything beyond the loaded source as one untrimmed part counts as a change.
        return videos.size > 1 || (firstVideoPart != null && (firstVideoPart.videoSource != videoSource || firstVideoPart.isTrimmed))
    }
    //endregion
}

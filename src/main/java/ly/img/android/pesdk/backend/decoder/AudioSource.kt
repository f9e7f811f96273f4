/*
 * Wraps an audio input given as a raw resource id, an asset URI or a general URI, and opens
 * MediaMetadataRetriever and MediaExtractor readers on it. Metadata and format info sit in
 * settableLazy holders; format info is also assigned whenever createMediaExtractor finds an audio
 * track. The readers record whether the container opened and whether it has audio, and hasAudio
 * and isValidMediaFile reuse those flags instead of reopening the source. Parcelling writes source
 * type, resource id, uri, headers and format info in a fixed order that the Parcel constructor
 * reads back. FormatInfo derives channel mode and durations and rebuilds a MediaFormat when none
 * is passed in.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioFormat
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import lazyvalue.settableLazy
import editor.img.android.SdkContext.context
import editor.img.android.SdkContext.getResources
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.AudioPcmCache
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.UriUtils
import ly.img.android.pesdk.utils.fromParcelable
import ly.img.android.pesdk.utils.getDataColumn
import ly.img.android.pesdk.utils.isCloudUri
import ly.img.android.pesdk.utils.openAssetFileDescriptor
import ly.img.android.pesdk.utils.toParcelable
import mediahelpers.getIntOrDefault
import mediahelpers.getLongOrDefault
import mediahelpers.setAssetDataSource
import parcelhelpers.readLazy
import parcelhelpers.writeLazy
import java.io.File
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

/**
 * Equality and hashing use only resourceId and uri, so sources that differ only in headers compare
 * equal.
 */
@Suppress("BooleanLiteralArgument")
class AudioSource : Parcelable {

    /**
     * Zero for URI and asset sources; the resource constructor maps an id of 0 to
     * SOURCE_TYPE.NONE.
     */
    private val resourceId: Int
    /**
     * Mutable because cacheUriIfNeeded may swap it for a temporary file URI, and every reader
     * opened after that reads the copy.
     */
    private var uri: Uri?
    private val headers: MutableMap<String, String> = LinkedHashMap()

    /**
     * The type of this source
     */
    private val sourceType: SOURCE_TYPE

    private var cachedUri: Uri? = null
    /**
     * Null until a retriever or extractor has tried to open the source, then true if the data
     * source was set without an exception.
     */
    private var validContainer: Boolean? = null
    /**
     * Null until createMediaExtractor has finished scanning tracks; once false, later extractor
     * requests return null at once instead of reopening the source.
     */
    private var hasAudioTrack: Boolean? = null

    /**
     * The title falls back from the embedded title to the URI path and then to the resource name.
     * Any exception while opening or reading gives the "[NETWORK-ERROR]" title, and a NONE source
     * gives "[NO-SOURCE]" without opening anything.
     */
    private val metadata = settableLazy {
        if (sourceType != SOURCE_TYPE.NONE) try {
            val retriever = createMetadataRetriever()
            // Kept as a lambda so the same reading code runs under both release strategies chosen
            // below.
            val readMetadata = { mmr: MediaMetadataRetriever ->
                val artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                val imgData = mmr.embeddedPicture
                val coverImage = imgData?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                val title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                        ?: uri?.path ?: BitmapUtils.getResourceName(resourceId)

                Metadata(artist, coverImage, title)
            }
            // MediaMetadataRetriever can only be closed as an AutoCloseable from API 29 on
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) try { readMetadata(retriever) } finally { retriever.release() } else retriever.use(readMetadata)
        } catch (_: Exception) {
            // Covers every exception, not only network failures, including ones thrown by
            // UriUtils.checkUri inside createMetadataRetriever.
            Metadata(null, null, "[NETWORK-ERROR]")
        } else Metadata(null, null, "[NO-SOURCE]")
    }

    /**
     * Opens a fresh extractor, reads the first audio track header and releases the extractor
     * afterwards. The result is null when createMediaExtractor returns null, meaning no audio
     * track was found.
     */
    private val audioFormatInfo = settableLazy {
        createMediaExtractor()?.let {
            try {
                readFormatInfoFromHeader(it)
            } finally {
                it.release()
            }
        }
    }

    // <editor-fold  defaultstate="collapsed" desc="Source creation">
    private constructor(resourceId: Int) {
        this.resourceId = resourceId
        this.uri = null
        // A resource id of 0 cannot be opened, so it becomes a NONE source.
        this.sourceType = if (resourceId == 0) SOURCE_TYPE.NONE else SOURCE_TYPE.RESOURCE
    }

    private constructor(uri: Uri, headers: Map<String, String>? = null) {
        this.resourceId = 0
        // Asset URIs are read through an asset file descriptor; every other URI goes through
        // setDataSource.
        this.sourceType = if (UriUtils.isAssetUri(uri))
            SOURCE_TYPE.ASSET else SOURCE_TYPE.URI
        this.uri = uri
        if (headers != null) {
            // Headers are copied into this source's own map and are sent with setDataSource for
            // URI sources.
            this.headers.putAll(headers)
        }
    }
    // </editor-fold>

    // <editor-fold  defaultstate="collapsed" desc="Parcelable">
    constructor(parcel: Parcel) {
        // Reads fields in exactly the order writeToParcel writes them. The type is stored as its
        // ordinal, so reordering SOURCE_TYPE would break parcels that already exist.
        this.sourceType = SOURCE_TYPE.values()[parcel.readInt()]
        this.resourceId = parcel.readInt()
        this.uri = parcel.readParcelable<Uri>(Uri::class.java.classLoader!!).fromParcelable()

        val size = parcel.readInt()
        for (i in 0 until size) {
            // Key and value alternate, and both must be non-null or the `!!` throws.
            headers[parcel.readString()!!] = parcel.readString()!!
        }

        // Mirrors the writeLazy call at the end of writeToParcel and must stay last to keep the
        // read order.
        parcel.readLazy(audioFormatInfo, FormatInfo::class.java.classLoader!!)
    }

    /**
     * Metadata is not written, so after unparcelling it is rebuilt from the source on first use.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sourceType.ordinal)
        dest.writeInt(resourceId)
        dest.writeParcelable(uri.toParcelable(), flags)
        dest.writeInt(headers.size)
        for ((key, value) in headers) {
            dest.writeString(key)
            dest.writeString(value)
        }

        dest.writeLazy(audioFormatInfo, flags)
    }

    override fun describeContents(): Int = 0
    // </editor-fold>
    // <editor-fold  defaultstate="collapsed" desc="public interface">
    fun fetchMetadata(): Metadata = metadata.value
    /**
     * Null when the source has no audio track.
     */
    fun fetchFormatInfo(): FormatInfo? = audioFormatInfo.value
    // </editor-fold>

    /**
     * Makes sure that a source URI does not change during editing. If the source points to
     * an uri belonging to the cloud or another URI where we don't have access to the content
     * the URI will be cached temporary.
     */
    fun cacheUriIfNeeded(stateHandler: StateHandler) {
        // Resource sources have no uri and pass through unchanged. Kept as is are content URIs
        // with a data column and file URIs. Any other URI is checked again inside
        // progressState.guard and, if it has no data column, copied to a temp file whose URI
        // replaces it.
        uri = uri?.let { srcUri ->
            val progressState = stateHandler[ProgressState::class.java]
            val isLocalContent = (srcUri.scheme == "content" && getDataColumn(context, srcUri, null, null) != null) ||
                srcUri.scheme == "file"
            if (isLocalContent) {
                srcUri
            } else progressState.guard {
                if (getDataColumn(context, srcUri, null, null) == null) {
                    // Copy the content into a temporary file, which is removed when the VM exits
                    val file = File.createTempFile("uriCache", ".tmp")
                    UriUtils.copyUriToFile(file, srcUri)
                    // The copy lives until the VM exits, so it stays readable for the rest of the
                    // editing session.
                    file.deleteOnExit()
                    Uri.fromFile(file)
                } else srcUri
            }
        }
    }

    /**
     * Only RESOURCE counts; asset URIs report false even though they are bundled with the app.
     */
    fun hasResourceId(): Boolean = sourceType == SOURCE_TYPE.RESOURCE

    /**
     * The cached flag is used when set. Otherwise createMediaExtractor sets hasAudioTrack as a
     * side effect, the extractor is released at once and the flag is returned. A null extractor
     * gives false, and exceptions from opening the source propagate.
     */
    fun hasAudio(): Boolean = hasAudioTrack ?: createMediaExtractor()?.let {
        try {
            hasAudioTrack
        } finally {
            it.release()
        }
    } ?: false

    /**
     * Same pattern as hasAudio. If validContainer is still unset and no extractor comes back, the
     * result is false.
     */
    fun isValidMediaFile(): Boolean = validContainer ?: createMediaExtractor()?.let {
        try {
            validContainer
        } finally {
            it.release()
        }
    } ?: false

    /**
     * Exceptions from setting the data source are caught and recorded in validContainer, and the
     * retriever is returned either way, so the caller must release it. For NONE no source is set,
     * yet validContainer becomes true.
     */
    fun createMetadataRetriever(): MediaMetadataRetriever {
        val mmr = MediaMetadataRetriever()
        // Outside the try, so a rejected URI throws to the caller rather than clearing
        // validContainer.
        uri?.let { UriUtils.checkUri(it) }
        try {
            when (sourceType) {
                SOURCE_TYPE.RESOURCE -> mmr.setAssetDataSource(
                    resources.openRawResourceFd(resourceId)
                )
                SOURCE_TYPE.ASSET -> {
                    uri?.openAssetFileDescriptor()?.let { mmr.setAssetDataSource(it) }
                }
                SOURCE_TYPE.URI -> when {
                    // True when uri is null or a cloud URI; those go through the string form with
                    // headers, and other URIs go through the context so content resolvers can be
                    // used.
                    uri?.isCloudUri != false ->
                        mmr.setDataSource(uri?.toString(), headers)
                    else -> mmr.setDataSource(context, uri!!)
                }
                SOURCE_TYPE.NONE -> Unit
            }
            validContainer = true
        } catch (ex: Exception) {
            validContainer = false
            ex.printStackTrace()
        }

        return mmr
    }

    /**
     * Returns an extractor with the first audio track selected, or null when there is none, and
     * the caller must release it. Along the way it records validContainer and hasAudioTrack and
     * stores that track's FormatInfo. On an exception the extractor is released and the exception
     * is rethrown.
     */
    fun createMediaExtractor(): MediaExtractor? {
        uri?.let { UriUtils.checkUri(it) }
        // NONE is excluded, so a NONE source always reaches the throwing branch below.
        if (hasAudioTrack == false && sourceType != SOURCE_TYPE.NONE)
            return null

        val retriever = MediaExtractor()

        var hasAudio = false
        try {
            when (sourceType) {
                SOURCE_TYPE.RESOURCE -> retriever.setAssetDataSource(
                    resources.openRawResourceFd(resourceId)
                )
                SOURCE_TYPE.ASSET -> uri?.run {
                    openAssetFileDescriptor()?.let {
                        retriever.setAssetDataSource(it)
                    }
                }
                // An empty URI leaves the extractor without a source. The track scan is then
                // skipped, so the call ends with hasAudioTrack false and a null result.
                SOURCE_TYPE.URI -> if (uri != Uri.EMPTY) {
                    retriever.setDataSource(context, uri!!, headers)
                }
                // Caught below, which sets validContainer to false and rethrows it to the caller.
                SOURCE_TYPE.NONE -> throw RuntimeException("Invalid SOURCE_TYPE. Should not happen")
            }

            if (uri != Uri.EMPTY) {
                for (i in 0 until retriever.trackCount) {
                    val format = retriever.getTrackFormat(i)
                    val mime = format.getString(MediaFormat.KEY_MIME)
                    // Only the first track whose MIME type starts with audio/ is used; later audio
                    // tracks are ignored.
                    if (mime?.startsWith("audio/") == true) {
                        hasAudio = true
                        retriever.selectTrack(i)
                        // Stores the format so fetchFormatInfo can return it without opening
                        // another extractor.
                        audioFormatInfo.value = parseFormatInfo(format, i)
                        break
                    }
                }
            }

            validContainer = true
        } catch (e: Exception) {
            validContainer = false
            retriever.release()
            throw e
        }

        if (hasAudio) {
            hasAudioTrack = true
            return retriever
        } else {
            hasAudioTrack = false
            // The extractor is released here because the caller only receives it when it has an
            // audio track.
            retriever.release()
        }

        return null
    }

    /**
     * Creates an {@link AudioPcmCache} based on this {@code AudioSource}.
     *
     * @return a new cache
     */
    fun createPCMAudioData(): AudioPcmCache = AudioPcmCache(this, true)

    /**
     * Since cacheUriIfNeeded can replace uri, equality and the hash can change after the source is
     * created.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioSource) return false

        if (resourceId != other.resourceId) return false
        if (uri != other.uri) return false

        return true
    }

    /**
     * Uses the same two fields as equals; for example, resource 5 with no uri hashes to 155.
     */
    override fun hashCode(): Int = 31 * resourceId + (uri?.hashCode() ?: 0)

    /**
     * The type of this source
     */
    enum class SOURCE_TYPE {
        /**
         * An Android resource
         */
        RESOURCE,

        /**
         * An asset
         */
        ASSET,

        /**
         * A {@link Uri}
         */
        URI,

        /**
         * No source
         */
        NONE
    }

    companion object {
        private const val CHANNEL_OUT_SIDE_LEFT = 0x800
        private const val CHANNEL_OUT_SIDE_RIGHT = 0x1000
        private const val CHANNEL_OUT_5POINT1_SIDE = 6204
        private const val CHANNEL_OUT_7POINT1_SURROUND = 6396
        /**
         * Fallback key read when a format has no standard bit rate entry.
         */
        private const val KEY_MAX_BITRATE = "max-bitrate"

        /**
         * PCM data is byte encoded in little endian format.
         */
        @JvmField
        val PCM_BYTE_ORDER: ByteOrder = ByteOrder.LITTLE_ENDIAN

        /**
         * Looked up on each access through SdkContext.
         */
        private val resources: Resources get() = getResources()

        /**
         * Missing keys get defaults: bit rate uses KEY_BIT_RATE, then max-bitrate, else 128000;
         * sample rate 44100; channel count 1; duration 0; channel mask null, so FormatInfo derives
         * it from the count.
         */
        fun parseFormatInfo(format: MediaFormat, track: Int): FormatInfo {
            val bitRate = when {
                format.containsKey(MediaFormat.KEY_BIT_RATE) -> format.getInteger(MediaFormat.KEY_BIT_RATE)
                format.containsKey(KEY_MAX_BITRATE) -> format.getInteger(KEY_MAX_BITRATE)
                else -> 128_000
            }
            val mime = format.getString(MediaFormat.KEY_MIME) ?: "UNKNOWN"
            val sampleRate = format.getIntOrDefault(
                MediaFormat.KEY_SAMPLE_RATE,
                44100
            )
            // Twice the maximum input size; with the default 32768 this gives 65536. FormatInfo
            // halves it again when rebuilding a MediaFormat.
            val bufferSize = 2 * format.getIntOrDefault(MediaFormat.KEY_MAX_INPUT_SIZE, 32_768)
            val channelMask = when {
                format.containsKey(MediaFormat.KEY_CHANNEL_MASK) -> format.getInteger(MediaFormat.KEY_CHANNEL_MASK)
                else -> null
            }
            val channelCount = format.getIntOrDefault(MediaFormat.KEY_CHANNEL_COUNT, 1)
            val duration = format.getLongOrDefault(MediaFormat.KEY_DURATION, 0L)

            // The source MediaFormat is passed as native, so no format is rebuilt on this path.
            return FormatInfo(
                bitRate,
                mime,
                sampleRate,
                bufferSize,
                track,
                channelMask,
                channelCount,
                duration,
                format
            )
        }

        /**
         * Reads the audio header.
         */
        fun readFormatInfoFromHeader(extractor: MediaExtractor): FormatInfo? {
            // Uses the same first-audio-track rule as createMediaExtractor but selects no track;
            // returns null when there is no audio track.
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime?.startsWith("audio/") == true) {
                    return parseFormatInfo(format, i)
                }
            }
            return null
        }

        /**
         * Creates a new sound source from the resource.
         *
         * @param resourceId - The android resource id for the audio
         * @return The audio source
         */
        @JvmStatic
        fun create(resourceId: Int): AudioSource {
            // An id of 0 yields a NONE source.
            return AudioSource(resourceId)
        }

        /**
         * Creates a new sound source from the uri.
         *
         * @param uri - The uri that points to the audio
         * @return The audio source
         */
        @JvmStatic
        @JvmOverloads
        fun create(uri: Uri, headers: Map<String, String>? = null): AudioSource {
            return AudioSource(uri, headers)
        }

        /**
         * Creates a new sound source from the file.
         *
         * @param file - The file that points to the audio
         * @return The audio source
         */
        @JvmStatic
        fun create(file: File): AudioSource {
            // File URIs become URI sources with no headers.
            return AudioSource(Uri.fromFile(file))
        }

        /**
         * Extracts the audio from the video i.e. uses the audio resource or makes a video based
         * audio-source.
         */
        @JvmStatic
        fun create(videoSource: VideoSource): AudioSource = when {
            // Only the resource id or the uri is taken from the video source; the `!!` throws when
            // a non-resource video source has no uri.
            videoSource.hasResourceId() ->
                AudioSource(videoSource.resourceId)
            else ->
                AudioSource(videoSource.uri!!)
        }

        /**
         * Required by the Parcelable contract; it delegates to the Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AudioSource> = object : Parcelable.Creator<AudioSource> {
            override fun createFromParcel(parcel: Parcel): AudioSource {
                return AudioSource(parcel)
            }

            override fun newArray(size: Int): Array<AudioSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The Parcel constructor reads artist, cover bitmap and title in that order, and the title
     * must not be null.
     */
    data class Metadata(val artist: String?, val cover: Bitmap?, val title: String) {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(Bitmap::class.java.classLoader!!),
            parcel.readString()!!
        )
    }

    /**
     * Holds the audio parameters of one track; built either from a MediaFormat or from a Parcel,
     * in which case the MediaFormat is rebuilt.
     */
    class FormatInfo : Parcelable {

        // <editor-fold defaultstate="collapsed" desc="internal variables">
        /**
         * @return The theoretical bitrate of the stream
         */
        val bitRate: Int

        /**
         * @return The mime type string
         */
        val mimeType: String

        /**
         * @return The sample rate
         */
        val sampleRate: Int

        /**
         * @return The maximum buffer size of a single buffer
         */
        val bufferSize: Int
        /**
         * @return returns the track number from which this stream information was extracted.
         */
        val trackIndex: Int

        val channelCount: Int

        /**
         * The channel mask from the format when present, otherwise derived from channelCount in
         * the constructor.
         */
        val channelMode: Int

        /**
         * The duration of the source in microseconds
         */
        val durationInMicroseconds: Long

        /**
         * The duration of the source in seconds
         */
        val durationInSeconds: Int

        /**
         * The duration of the source in nanoseconds
         */
        val durationInNanoseconds: Long

        /**
         * The native format information that were passed to the constructor if present
         * or assembled internally.
         */
        val native: MediaFormat
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Construction">
        constructor(
            bitRate: Int,
            mimeType: String,
            sampleRate: Int,
            bufferSize: Int,
            trackIndex: Int,
            channelMask: Int?,
            channelCount: Int,
            durationUs: Long,
            native: MediaFormat?
        ) {
            this.bitRate = bitRate
            this.mimeType = mimeType
            this.sampleRate = sampleRate
            this.bufferSize = bufferSize
            this.trackIndex = trackIndex
            this.channelCount = channelCount
            this.durationInMicroseconds = durationUs

            // For example, six channels with no mask give CHANNEL_OUT_5POINT1, while 0 or more
            // than 8 channels give CHANNEL_OUT_DEFAULT.
            this.channelMode = channelMask ?: when (channelCount) {
                3 -> AudioFormat.CHANNEL_OUT_STEREO or AudioFormat.CHANNEL_OUT_FRONT_CENTER
                4 -> AudioFormat.CHANNEL_OUT_QUAD
                5 -> AudioFormat.CHANNEL_OUT_QUAD or AudioFormat.CHANNEL_OUT_FRONT_CENTER
                6 -> AudioFormat.CHANNEL_OUT_5POINT1
                7 -> AudioFormat.CHANNEL_OUT_5POINT1 or AudioFormat.CHANNEL_OUT_BACK_CENTER
                8 -> CHANNEL_OUT_7POINT1_SURROUND
                2 -> AudioFormat.CHANNEL_OUT_STEREO
                1 -> AudioFormat.CHANNEL_OUT_MONO
                else -> AudioFormat.CHANNEL_OUT_DEFAULT
            }
            // Truncates: 2_500_000 µs becomes 2 seconds.
            this.durationInSeconds = TimeUnit.SECONDS.convert(
                durationUs,
                TimeUnit.MICROSECONDS
            ).toInt()
            // For example, 2_500_000 µs becomes 2_500_000_000 ns.
            this.durationInNanoseconds = TimeUnit.MICROSECONDS.toNanos(durationUs)

            // The rebuilt format stores bufferSize / 2 as the maximum input size, undoing the
            // doubling in parseFormatInfo: 65536 turns back into 32768.
            this.native = if (native != null) {
                native
            } else {
                val result = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount)
                result.setLong(MediaFormat.KEY_DURATION, durationUs)
                result.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
                result.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize / 2)
                result.setInteger(MediaFormat.KEY_CHANNEL_MASK, this.channelMode)
                result
            }
        }

        /**
         * The argument order matches writeToParcel. channelMode is read back as the mask so it is
         * restored unchanged, and the null native makes the constructor rebuild the MediaFormat.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            null
        )
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Parcelable">
        override fun describeContents(): Int = 0
        /**
         * Only the scalar fields are written; the native MediaFormat is rebuilt on the reading
         * side.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(bitRate)
            dest.writeString(mimeType)
            dest.writeInt(sampleRate)
            dest.writeInt(bufferSize)
            dest.writeInt(trackIndex)
            dest.writeInt(channelMode)
            dest.writeInt(channelCount)
            dest.writeLong(durationInMicroseconds)
        }
        // </editor-fold>

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FormatInfo> = object : Parcelable.Creator<FormatInfo> {
                override fun createFromParcel(parcel: Parcel): FormatInfo = FormatInfo(parcel)
                override fun newArray(size: Int): Array<FormatInfo?> = arrayOfNulls(size)
            }
        }
    }
}

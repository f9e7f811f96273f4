package ly.img.android.pesdk.backend.model.config

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.UUID

import com.symero.planyourgramScheduler.screens.main.home.AudioTrackAssetCreator

import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.AssetResolver

/**
 * With [AudioTrackAsset] you can create music asset descriptions to provide a music library to PESDK.
 */
@Keep
class AudioTrackAsset : AbstractAsset {

    val audioSource: AudioSource
    var title: String?
    var artist: String?
    internal var durationInSeconds: Int
    internal var cover: ImageSource? /*Cover art*/

    @JvmOverloads
    constructor(
            id: String,
            audioSource: AudioSource,
            title: String? = null,
            artist: String? = null,
            durationInSeconds: Int = -1,
            cover: ImageSource? = null /*Cover art*/
    ) : super(id) {
        this.audioSource = audioSource
        this.title = title
        this.artist = artist
        this.durationInSeconds = durationInSeconds
        this.cover = cover
    }

    /**
     * Generates an id of the form "imgly_audio_unknown_<random UUID>", so two assets made from the
     * same source never share an id.
     */
    @JvmOverloads
    constructor(audioSource: AudioSource, title: String? = null, artist: String? = null,
                durationInSeconds: Int = -1, cover: ImageSource? = null /*Cover art*/)
            : this("imgly_audio_unknown_${UUID.randomUUID()}", audioSource, title, artist, durationInSeconds, cover)

    override fun getConfigType(): Class<out AbstractAsset> = AudioTrackAsset::class.java

    /**
     * Fields are read back in exactly the order writeToParcel writes them; any change to one side
     * must be mirrored in the other.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // Non-null assertion: a parcel written by writeToParcel always carries an audio source,
        // and a null here throws.
        audioSource = parcel.readParcelable<AudioSource>(AudioSource::class.java.classLoader)!!
        title = parcel.readString()
        artist = parcel.readString()
        durationInSeconds = parcel.readInt()
        cover = parcel.readParcelable(ImageSource::class.java.classLoader)
    }

    /**
     * If the given [AudioTrackAsset] is not configured, you can call this to fetch ARTIST
     * from embedded metadata.
     */
    fun fetchArtist(): String {
        // Caches the fetched artist in the field, so metadata is read only on the first call that
        // finds no artist; returns "" when nothing is found.
        return artist ?: let {
            val result = if (FETCH_ARTISTS_FROM_METADATA) {
                audioSource.fetchMetadata().artist.also { artist = it }
            } else {
                null
            }
            result ?: ""
        }
    }

    /**
     * If the given [AudioTrackAsset] is not configured, you can call this to fetch COVER
     * from embedded metadata.
     */
    fun fetchCover(): Bitmap? {
        return fetchCoverImageSource()?.bitmap
    }

    /**
     * If the given [AudioTrackAsset] is not configured, you can call this to fetch COVER
     * from embedded metadata.
     */
    fun fetchCoverImageSource(): ImageSource? {
        // Resolves the cover lazily and stores it; a null result is not remembered, so later calls
        // query metadata again.
        if (cover == null) {
            cover = if (FETCH_THUMBNAIL_FROM_METADATA) {
                // Metadata is checked first so a source without embedded art yields null instead
                // of an empty image source.
                if (audioSource.fetchMetadata().cover != null) {
                    ImageSource.create(audioSource)
                } else {
                    null
                }
            } else {
                null
            }
        }
        return cover
    }

    /**
     * If the given [AudioTrackAsset] is not configured, you can call this to fetch DURATION
     * from embedded metadata.
     */
    fun fetchDuration(): Int {
        // Zero and negative values count as unknown, so the default -1 triggers a lookup from
        // format info.
        return durationInSeconds.takeIf { it > 0 } ?: let {
            // This is gated by the artist flag, not a duration-specific one, so disabling artist
            // fetching also disables duration fetching.
            val result = if (FETCH_ARTISTS_FROM_METADATA) {
                (audioSource.fetchFormatInfo()?.durationInSeconds ?: -1).also { durationInSeconds = it }
            } else {
                -1
            }
            result
        }
    }

    /**
     * If the given [AudioTrackAsset] is not configured, you can call this to fetch TITLE
     * from embedded metadata.
     */
    fun fetchTitle(): String {
        return title ?: let {
            // Title fetching is also gated by the artist flag.
            val result = if (FETCH_ARTISTS_FROM_METADATA) {
                audioSource.fetchMetadata().title.also { title = it }
            } else {
                null
            }
            result ?: ""
        }
    }

    /**
     * Write order must match the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(audioSource, flags)
        dest.writeString(title)
        dest.writeString(artist)
        dest.writeInt(durationInSeconds)
        dest.writeParcelable(cover, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Global switches shared by every instance; changing them affects all later fetch calls.
         */
        @JvmField
        var FETCH_ARTISTS_FROM_METADATA = true
        @JvmField
        var FETCH_THUMBNAIL_FROM_METADATA = true

        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<AudioTrackAsset> = AudioTrackAssetCreator(29) as Parcelable.Creator<AudioTrackAsset>

        /**
         * Builds an asset with a random id and flags it temporary with the given resolver.
         */
        @JvmStatic
        @JvmOverloads
        fun createTemporaryAsset(resolver: AssetResolver<AudioTrackAsset>, audioSource: AudioSource,
                                 title: String? = null, artist: String? = null,
                                 durationInSeconds: Int = -1, cover: ImageSource? = null /*Cover art*/)
                : AudioTrackAsset {
            return AudioTrackAsset("imgly_audio_unknown_${UUID.randomUUID()}", audioSource, title, artist, durationInSeconds, cover)
                    .apply { flagAsTemporary(resolver) }
        }

        /**
         * Same as above, but the caller supplies the id.
         */
        @JvmStatic
        @JvmOverloads
        fun createTemporaryAsset(resolver: AssetResolver<AudioTrackAsset>, id: String, audioSource: AudioSource,
                                 title: String? = null, artist: String? = null,
                                 durationInSeconds: Int = -1, cover: ImageSource? = null /*Cover art*/)
                : AudioTrackAsset {
            return AudioTrackAsset(id, audioSource, title, artist, durationInSeconds, cover)
                    .apply { flagAsTemporary(resolver) }
        }
    }
}

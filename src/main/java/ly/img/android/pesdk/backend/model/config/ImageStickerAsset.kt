/*
 * Describes a single image sticker as an ImageSource plus an OPTION_MODE, with equals and hashCode
 * built from both. When the source reports more than one variant, getVariantAsset builds a new
 * asset for each index and keeps the id and mode. The companion creates temporary upload stickers
 * from an image source, a base64 string or a URI. Each one is flagged temporary and gets
 * PERSONAL_STICKER_OPTION_MODE as read at the time of the call.
 */
package ly.img.android.pesdk.backend.model.config

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import ly.img.android.pesdk.backend.decoder.ImageSource
import java.util.UUID

open class ImageStickerAsset : AbstractAsset {
    val stickerSource: ImageSource
    val optionMode: OPTION_MODE?

    @JvmOverloads
    constructor(
            identifier: String?,
            stickerSource: ImageSource,
            optionMode: OPTION_MODE? = OPTION_MODE.NO_OPTIONS) : super(identifier!!) {
        // The identifier passed to super is asserted non-null, so a null identifier throws
        // NullPointerException before this runs.
        this.stickerSource = stickerSource
        this.optionMode = optionMode
    }

    constructor(identifier: String?, @DrawableRes stickerResId: Int, optionMode: OPTION_MODE?) : this(identifier, ImageSource.create(stickerResId), optionMode)
    constructor(identifier: String?, @DrawableRes stickerResId: Int) : this(identifier, stickerResId, OPTION_MODE.NO_OPTIONS)

    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as ImageStickerAsset

        // Both the source and the option mode are compared, matching hashCode.
        return stickerSource == that.stickerSource && optionMode == that.optionMode
    }

    override fun hashCode(): Int {
        var result = stickerSource.hashCode()
        result = 31 * result + (optionMode?.hashCode() ?: 0)
        return result
    }

    override fun getConfigType(): Class<out AbstractAsset> = ImageStickerAsset::class.java

    open fun hasVariants() = variantCount > 1

    /**
     * Builds a fresh asset on each call that shares this asset's id; nothing is cached.
     */
    open fun getVariantAsset(index : Int) = ImageStickerAsset(id,stickerSource.getVariant(index),this.optionMode)

    open val variantCount: Int get() = stickerSource.variantCount

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(this.stickerSource, flags)
        // A null mode is written as -1, otherwise the ordinal, so reordering the enum changes how
        // parcels read back.
        dest.writeInt(optionMode?.ordinal ?: -1)
    }

    constructor(`in`: Parcel) : super(`in`) {
        this.stickerSource = `in`.readParcelable<ImageSource>(ImageSource::class.java.classLoader)!!
        val writtenOPTIONMode = `in`.readInt()
        // Maps -1 back to null; any other value indexes OPTION_MODE.values().
        this.optionMode = if (writtenOPTIONMode == -1) null else OPTION_MODE.values()[writtenOPTIONMode]
    }

    enum class OPTION_MODE {
        NO_OPTIONS,
        SOLID_STICKER,
        COLORIZED_STICKER,
        ADJUSTMENT_OPTIONS;

        /**
         * The aliases are vars holding enum constants, so reassigning one changes what it refers
         * to for every later reader.
         */
        companion object {
            /** Alias for [COLORIZED_STICKER] */
            @JvmField var INK_STICKER = COLORIZED_STICKER

            /** Alias for [SOLID_STICKER]*/
            @JvmField var TINT_STICKER = SOLID_STICKER
        }
    }

    companion object {
        @JvmField var PERSONAL_STICKER_OPTION_MODE = OPTION_MODE.NO_OPTIONS

        @JvmStatic
        fun createTemporaryStickerAsset(imageSource: ImageSource): ImageStickerAsset {
            // Each call gets a fresh random id with the imgly_upload_ prefix.
            return ImageStickerAsset("imgly_upload_" + UUID.randomUUID(), imageSource, PERSONAL_STICKER_OPTION_MODE)
                    .apply { flagAsTemporary() }
        }

        /**
         * Keeps the caller's identifier, which must be non-null or the constructor throws.
         */
        @JvmStatic
        fun createTemporaryStickerAsset(identifier: String?, base64: String?): ImageStickerAsset {
            val imageSource = ImageSource.createFromBase64String(base64)
            return ImageStickerAsset(identifier, imageSource, PERSONAL_STICKER_OPTION_MODE).apply { flagAsTemporary() }
        }

        @JvmStatic
        fun createTemporaryStickerAsset(uri: Uri?): ImageStickerAsset {
            // fixExifRotation is applied to the source before it is wrapped in the asset.
            return ImageSource.create(uri).apply {
                fixExifRotation()
            }.let {
                ImageStickerAsset("imgly_upload_" + UUID.randomUUID(), it, PERSONAL_STICKER_OPTION_MODE)
                        .apply { flagAsTemporary() }
            }

        }

        @JvmStatic
        fun createWithMetadata(imageStickerAsset: ImageStickerAsset, metadata: Map<String, String>) : ImageStickerAsset{
            return applyMetadata(imageStickerAsset, metadata);
        }

        @JvmField val CREATOR: Parcelable.Creator<ImageStickerAsset?> = AssetParcelCreator(ImageStickerAsset::class.java)
    }
}

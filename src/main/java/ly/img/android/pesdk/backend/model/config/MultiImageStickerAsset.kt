/*
 * Groups several image stickers under one id as variants, with the first sticker's source serving
 * as this asset's own sticker source. getVariantAsset hands back the stored assets instead of
 * building new ones. The list is copied at construction and travels through parcels after the
 * parent's fields.
 */
package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable

class MultiImageStickerAsset : ImageStickerAsset, VariantSource {
    private val stickerAssets: List<ImageStickerAsset>

    @JvmOverloads
    constructor(id: String, stickerAssets: List<ImageStickerAsset>, mode: OPTION_MODE? = OPTION_MODE.NO_OPTIONS) : super(id, stickerAssets.first().stickerSource, mode){
        // Copies into a new ArrayList, so later changes to the caller's list are not seen here.
        this.stickerAssets = ArrayList(Array(stickerAssets.size) { stickerAssets[it] }.toList())
    }

    override fun getVariantAsset(index: Int) = stickerAssets[index]

    override val variantCount get() = stickerAssets.size

    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || MultiImageStickerAsset::class.java != other.javaClass) {
            return false
        }

        val that = other as MultiImageStickerAsset

        // Equality compares the first sticker's source, the full list and the mode, matching
        // hashCode.
        return stickerSource == that.stickerSource && stickerAssets == that.stickerAssets && optionMode == that.optionMode
    }

    /**
     * The hash is built only from the list and the mode. Equal objects have equal lists, so it
     * stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = stickerAssets.hashCode()
        result = 31 * result + (optionMode?.hashCode() ?: 0)
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Written after the parent's source and mode; the Parcel constructor reads the list back
        // at the same position.
        dest.writeList(this.stickerAssets)
    }

    constructor(parcel: Parcel) : super(parcel) {
        this.stickerAssets = parcel.readArrayList(ImageStickerAsset::class.java.classLoader) as ArrayList<out ImageStickerAsset>
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MultiImageStickerAsset?> = AssetParcelCreator(MultiImageStickerAsset::class.java)
        @JvmStatic
        fun createWithMetadata(multiImageStickerAsset: MultiImageStickerAsset, metadata: Map<String,String>) : MultiImageStickerAsset{
            return applyMetadata(multiImageStickerAsset, metadata)
        }
    }
}

/*
 * Photo is a media item that can be passed between Android components through a Parcel.
 * writeToParcel writes its constructor fields in one fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two methods must always change together. Booleans
 * travel as int 1 or 0. Nullable numbers and the enum are preceded by an int presence flag.
 * mediaState is outside the constructor and is never parceled, so it is null on any copy rebuilt
 * from a Parcel.
 */
package com.symero.planyourgramScheduler.screens.models

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.symero.planyourgramScheduler.data.model.ContainerType

/**
 * As a data class, equals and hashCode use only these constructor properties. Changing a var such
 * as position or isUploading therefore changes the item's hash and equality.
 */
data class Photo (
        val id: Int,
        val instagramId: String? = null,
        val mobileUrl: String?,
        val url:String ,
        val mediaUrl: String?,
        val isInstagram:Boolean,
        val hasVideo: Boolean,
        val isCarousel: Boolean,
        var isUploading: Boolean,
        val scheduledFor: String?,
        var position: Int,
        val scheduledTime: Long? = null,
        var strategyColor: String? = null,
        var strategyHex: String? = null,
        var strategyName: String? = null,
        var strategySequenceId: Int? = null,
        var strategyId: Int? = null,
        var mediasCount: Int? = null,
        var nextToken: String? = null,
        var containerType: ContainerType? = null,
        var reelsSolution: Boolean = false,
        var canAutoPost : Boolean = false,
        var caption: String? = null
): Parcelable {

    //MUTABLE
    var mediaState: LiveData<Resource<Photo>>? = null

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(instagramId)
        parcel.writeString(mobileUrl)
        parcel.writeString(url)
        parcel.writeString(mediaUrl)
        // The reader treats any nonzero int as true, so only 0 means false.
        parcel.writeInt(if(isInstagram) 1 else 0)
        parcel.writeInt(if(hasVideo) 1 else 0)
        parcel.writeInt(if(isCarousel) 1 else 0)
        parcel.writeInt(if (isUploading) 1 else 0)
        parcel.writeString(scheduledFor)
        parcel.writeInt(position)
        // Nullable values are prefixed with a presence flag
        val scheduledTime = scheduledTime
        if (scheduledTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(scheduledTime)
        }
        parcel.writeString(strategyColor)
        parcel.writeString(strategyHex)
        parcel.writeString(strategyName)
        // The mutable property is copied into a local so it can be smart-cast to Int. Kotlin will
        // not smart-cast a var property.
        val strategySequenceId = strategySequenceId
        if (strategySequenceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(strategySequenceId)
        }
        val strategyId = strategyId
        if (strategyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(strategyId)
        }
        val mediasCount = mediasCount
        if (mediasCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mediasCount)
        }
        // nextToken and the other nullable Strings need no flag because writeString and readString
        // carry null themselves.
        parcel.writeString(nextToken)
        val containerType = containerType
        if (containerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its name. On read, ContainerType.valueOf throws
            // IllegalArgumentException if the name matches no constant. When containerType is
            // null, only the 0 flag is written.
            parcel.writeString(containerType.name)
        }
        parcel.writeInt(if(reelsSolution)1 else 0)
        parcel.writeInt(if(canAutoPost)1 else 0)
        parcel.writeString(caption)
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        /**
         * The arguments are positional and must match both the constructor order and the write
         * order. For example, dropping the presence-flag read for scheduledTime would shift every
         * later field by one value.
         */
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ContainerType.valueOf(parcel.readString()!!),
                    parcel.readInt().let {
                        // This uses the same nonzero-is-true rule as the earlier booleans, so
                        // reelsSolution round-trips from the 1 or 0 written by writeToParcel.
                        if(it == 0) false else true
                    },
                    parcel.readInt().let {
                        if(it == 0) false else true
                    },
                    parcel.readString()
            )
        }

        /**
         * Gives Parcel an array of the requested size with every slot null, ready to be filled
         * when a Photo array is read.
         */
        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

}

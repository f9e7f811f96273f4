/*
 * Parcelable form of a hashtag set with a required name and HashtagModel tags, plus an optional
 * local id and index. writeToParcel and the Parcel constructor mirror each other: a presence flag
 * before each optional Int, then the name, then a tag count followed by each tag.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import android.os.Parcel
import android.os.Parcelable

data class HashtagSetModel(
    val localId: Int?,
    val name: String,
    val localIndex: Int?,
    val tags: List<HashtagModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        kotlin.run {
            val size = parcel.readInt()
            ArrayList<HashtagModel>(size).apply {
                repeat(size) { add(HashtagModel.CREATOR.createFromParcel(parcel)) }
            }
        }

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (localId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(localId)
        }
        parcel.writeString(name)
        if (localIndex == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(localIndex)
        }
        // Unlike HashtagSet, the list gets no presence flag because tags can never be null. An
        // empty list writes just a count of 0.
        parcel.writeInt(tags.size)
        for (i in tags) {
            i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HashtagSetModel> {
        override fun createFromParcel(parcel: Parcel): HashtagSetModel {
            return HashtagSetModel(parcel)
        }

        override fun newArray(size: Int): Array<HashtagSetModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Uses the same parcel scheme as Hashtag on two fields: localId with its 0/1 presence flag, then
 * name.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import android.os.Parcel
import android.os.Parcelable

/**
 * Local hashtag of a HashtagSetModel: the Room id of its Hashtag row and its text.
 */
data class HashtagModel(
    val localId: Int?,
    val name: String
) : Parcelable {
    /**
     * name is always written as a string, so the !! fails only if the parcel holds a null string
     * at that place.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!)

    /**
     * A null localId writes just 0, so an unsaved tag, such as one built by the remote mapper,
     * round-trips as well as a stored one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (localId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(localId)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HashtagModel> {
        override fun createFromParcel(parcel: Parcel): HashtagModel {
            return HashtagModel(parcel)
        }

        override fun newArray(size: Int): Array<HashtagModel?> {
            return arrayOfNulls(size)
        }
    }
}

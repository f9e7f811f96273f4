/*
 * Carries one tag between Room, Gson and Android parcels. The parcel form writes the five fields
 * in a fixed order, with a presence flag before each nullable Int, and the Parcel constructor must
 * read them back in exactly that order.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One tag of a hashtag group (Room table Hashtag, API "tags" of a tag group).
 */
data class Hashtag(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("tag_group_id")
    var tagGroupId: Int? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null

) : Parcelable {
    /**
     * Each nullable Int is read as a flag first: 0 means null and nothing more follows; otherwise
     * the next Int is the value. For example, id = 7 is stored as the pair 1, 7, and a null id as
     * the single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString())

    /**
     * Changing the order or a flag here without the same change in the constructor shifts every
     * later read.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        if (id == null) output.writeInt(0) else {
            output.writeInt(1)
            output.writeInt(id!!)
        }
        output.writeString(content)
        output.writeString(createdAt)
        if (tagGroupId == null) output.writeInt(0) else {
            output.writeInt(1)
            output.writeInt(tagGroupId!!)
        }
        output.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Android parcel machinery finds it as the class's static CREATOR
     * field when it rebuilds a Hashtag.
     */
    companion object CREATOR : Parcelable.Creator<Hashtag> {
        override fun createFromParcel(parcel: Parcel): Hashtag {
            return Hashtag(parcel)
        }

        override fun newArray(size: Int): Array<Hashtag?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one hashtag set as read from or written to JSON by Gson, using the field names in each
 * @SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order. Each nullable Int and the tag
 * list are preceded by a 0/1 presence flag. position has no @SerializedName, so Gson maps it by
 * its own name.
 */
package com.symero.planyourgramScheduler.data.model.hashtags

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HashtagSet(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("account_id")
    var accountId: Int? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("ig_tagid")
    var igTagId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("tags")
    var tags: List<Hashtag>? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("user_id")
    var userId: Int? = null,

    var position: Int? = null

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. For example, a null id takes a
     * single 0, while an id of 5 takes 1 and then 5. Any change of order on one side corrupts
     * every field after it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Each element is read with Hashtag.CREATOR, so it must use exactly what
            // Hashtag.writeToParcel wrote for it.
            val size = parcel.readInt()
            ArrayList<Hashtag>(size).apply {
                repeat(size) { add(Hashtag.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        if (id == null) output.writeInt(0) else {
            output.writeInt(1)
            output.writeInt(id!!)
        }
        if (accountId == null) output.writeInt(0) else {
            output.writeInt(1)
            output.writeInt(accountId!!)
        }
        output.writeString(createdAt)
        output.writeString(igTagId)
        output.writeString(name)
        // Null tags write only the 0 flag, while an empty list writes 1 and then a size of 0. This
        // keeps null and empty distinct after a round trip.
        if (tags == null) output.writeInt(0) else {
            output.writeInt(1)
            output.writeInt(tags!!.size)
            for (i in tags!!) {
                i.writeToParcel(output, flags)
            }
        }
        output.writeString(updatedAt)
        if (userId == null) output.writeInt(0) else {
            output.writeInt(1)
            output.writeInt(userId!!)
        }
        if (position == null) output.writeInt(0) else {
            output.writeInt(1)
            output.writeInt(position!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator through the static field named CREATOR, which is why
     * the companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<HashtagSet> {
        override fun createFromParcel(parcel: Parcel): HashtagSet {
            return HashtagSet(parcel)
        }

        override fun newArray(size: Int): Array<HashtagSet?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries a place tag with a numeric id, a name and an address, built by Gson from JSON and passed
 * as a Parcelable MediaTag.
 */
package com.symero.planyourgramScheduler.data.model.media

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationTag(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String) : MediaTag, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order long, string, string must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<LocationTag> {
        /**
         * The !! throws NullPointerException if the parcel holds a null name or address, since
         * both properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): LocationTag {
            return LocationTag(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                address = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LocationTag?> {
            return arrayOfNulls(size)
        }
    }
}

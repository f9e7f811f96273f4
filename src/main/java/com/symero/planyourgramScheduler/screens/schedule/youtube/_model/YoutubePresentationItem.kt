/*
 * Carries a YouTube item's id, title and selection flag between Android components by writing them
 * into a Parcel and rebuilding the item from it.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube._model

import android.os.Parcel
import android.os.Parcelable

data class YoutubePresentationItem(
    val id: String,
    val title: String,
    val isSelected: Boolean
): Parcelable{
    override fun describeContents() = 0

    /**
     * Fields must be read back in this order; the flag is stored as 1 or 0 and read as true for
     * any nonzero value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(title)
        writeInt((if (isSelected) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<YoutubePresentationItem> {
            override fun createFromParcel(parcel: Parcel) =
                YoutubePresentationItem(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<YoutubePresentationItem>(size)
        }
    }
}

/*
 * Carries the string resources for a page title and subtitle plus a list of media resource ids,
 * and writes them by hand into a Parcel so a fragment can receive them in its arguments.
 * writeToParcel writes the title, the subtitle, the list size and then each id, and
 * createFromParcel must read them back in exactly that order.
 */
package com.symero.planyourgramScheduler.screens.dialogs.endfreetrial.pager

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class MediaResItem(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val mediasRes: List<Int>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(subtitle)

        // The size goes first so the reader knows how many ints follow; for example, [5, 7] is
        // written as 2, 5, 7.
        parcel.writeInt(mediasRes.size)
        mediasRes.forEach {
            parcel.writeInt(it)
        }
    }

    companion object CREATOR: Parcelable.Creator<MediaResItem> {
        override fun createFromParcel(parcel: Parcel): MediaResItem {
            val title = parcel.readInt()
            val subtitle = parcel.readInt()
            val size = parcel.readInt()
            val mediasRes = ArrayList<Int>(size)
            repeat(size) {
                mediasRes.add(parcel.readInt())
            }
            return MediaResItem(title, subtitle, mediasRes)
        }

        override fun newArray(size: Int): Array<MediaResItem?> {
            return arrayOfNulls(size)
        }
    }
}

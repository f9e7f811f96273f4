/*
 * Packs a media item's video flag, URL and tag list into an Android Parcel and rebuilds it from
 * one. writeToParcel and createFromParcel must read and write the fields in the same order.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.model

import android.os.Parcel
import android.os.Parcelable

import com.symero.planyourgramScheduler.data.model.media.LinktreeTag

data class LinktreeScheduleLinkParams(
    val isVideo: Boolean,
    val mediaUrl: String,
    val linktreeTags: List<LinktreeTag>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as an int. The reader treats any nonzero value as true.
        dest.writeInt(if (isVideo) 1 else 0)
        dest.writeString(mediaUrl)
        // The count goes before the tags so the reader knows how many tag records to read. For
        // example, two tags are written as 2 followed by two records.
        dest.writeInt(linktreeTags.size)
        linktreeTags.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LinktreeScheduleLinkParams> {
        override fun createFromParcel(source: Parcel): LinktreeScheduleLinkParams {
            val isVideo = source.readInt() != 0
            // The non-null assertion throws if the parcel holds a null string at this position.
            val mediaUrl = source.readString()!!
            // Create a mutable list.
            val linktreeTags = mutableListOf<LinktreeTag>()
            val numTags = source.readInt()
            for (i in 0 until numTags) {
                // Each tag relies on LinktreeTag's own writer and CREATOR reading and writing the
                // same layout.
                linktreeTags.add(LinktreeTag.CREATOR.createFromParcel(source))
            }
            return LinktreeScheduleLinkParams(
                isVideo = isVideo,
                mediaUrl = mediaUrl,
                linktreeTags = linktreeTags
            )
        }

        override fun newArray(size: Int): Array<LinktreeScheduleLinkParams?> {
            return arrayOfNulls(size)
        }
    }
}

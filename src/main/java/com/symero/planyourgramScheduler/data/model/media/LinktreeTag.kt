/*
 * Describes a link tag with optional position values, a description and a url, readable from JSON
 * through Gson and passable between Android components as a Parcelable. Each nullable Float goes
 * into the parcel as an int presence flag, followed by the float only when the flag is 1.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them: x, y,
 * description, url, top, left.
 */
package com.symero.planyourgramScheduler.data.model.media

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinktreeTag(@SerializedName("x") val x: Float? = null,
                       @SerializedName("y") val y: Float? = null,
                       @SerializedName("description") val description: String? = null,
                       @SerializedName("url") val url: String? = null,
                       @SerializedName("top") val top: Float? = null,
                       @SerializedName("left") val left: Float? = null) : Parcelable {

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, x = 12.5f writes 1 then 12.5, while x = null writes only 0, so the reader
        // checks the flag before reading a float.
        x.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeFloat(it)
            }
        }
        y.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeFloat(it)
            }
        }
        // writeString accepts null, so these strings need no flag, and keeping them between y and
        // top is what the reader expects.
        out.writeString(description)
        out.writeString(url)
        top.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeFloat(it)
            }
        }
        left.let {
            if (it == null)
                out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeFloat(it)
            }
        }
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field when it rebuilds instances from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LinktreeTag> {
        /**
         * Any nonzero flag counts as present, since only 0 yields null.
         */
        override fun createFromParcel(parcel: Parcel): LinktreeTag {
            return LinktreeTag(
                x = parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                y = parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                description = parcel.readString(),
                url = parcel.readString(),
                top = parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
                left = parcel.readInt().let { if (it == 0) null else parcel.readFloat() }
            )
        }

        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<LinktreeTag?> {
            return arrayOfNulls(size)
        }
    }
}

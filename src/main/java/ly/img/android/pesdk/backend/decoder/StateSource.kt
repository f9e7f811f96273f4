/*
 * Pairs a drawable state with a URI and carries both across a Parcel. The URI can be given
 * directly, or an Android resource id can be turned into one through Decoder.resourceToUri.
 * writeToParcel stores the URI first and the state second. The Parcel constructor reads them back
 * in that same order, so the two methods must change together.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.constant.DrawableState

open class StateSource : Parcelable {
    @JvmField
    val uri: Uri
    @JvmField
    val drawableState: DrawableState

    constructor(drawableState: DrawableState, uri: Uri) {
        this.uri = uri
        this.drawableState = drawableState
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.uri, flags)
        dest.writeParcelable(this.drawableState, flags)
    }

    override fun describeContents() = 0

    constructor(drawableState: DrawableState, resources: Resources, resourceId: Int) {
        this.uri = Decoder.resourceToUri(resources, resourceId)
        this.drawableState = drawableState
    }

    constructor(parcel: Parcel) {
        // Both reads are asserted non-null, so restoring a parcel that holds a null entry throws.
        this.uri = parcel.readParcelable<Uri>(Uri::class.java!!.getClassLoader())!!
        this.drawableState = parcel.readParcelable<DrawableState>(DrawableState::class.java.getClassLoader())!!
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StateSource> = object : Parcelable.Creator<StateSource> {
            override fun createFromParcel(source: Parcel): StateSource {
                return StateSource(source)
            }

            override fun newArray(size: Int): Array<StateSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}

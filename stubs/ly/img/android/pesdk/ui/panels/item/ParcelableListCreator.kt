/*
 * Stand-in for the photo editor SDK's list creator (not served; a merged Parcelable creator in no file): kind 5
 * reads back a DataSourceIdItemList; other kinds are refused.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

class ParcelableListCreator(private val kind: Int) : Parcelable.Creator<DataSourceIdItemList<AbstractIdItem?>> {
    override fun createFromParcel(source: Parcel): DataSourceIdItemList<AbstractIdItem?> {
        check(kind == 5) { "No creator of kind $kind" }
        return DataSourceIdItemList(source)
    }

    override fun newArray(size: Int): Array<DataSourceIdItemList<AbstractIdItem?>?> = arrayOfNulls(size)
}

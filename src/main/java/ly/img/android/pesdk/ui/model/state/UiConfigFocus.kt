/*
 * Holds the focus tool's UI configuration as ImglySettings with a single delegated option list:
 * five FocusOption entries created with the arguments 0 through 4, in that order.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate as n_2
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator as r_2
import ly.img.android.pesdk.ui.panels.item.FocusOption
import ly.img.android.pesdk.utils.DataSourceArrayList

open class UiConfigFocus @JvmOverloads constructor(parcel: Parcel? = null) :
    ImglySettings(parcel) {

    /**
     * Unlike the lists in UiConfigBrush this one is a var, so the whole list can be replaced as
     * well as edited.
     */
    var optionList: DataSourceArrayList<FocusOption> by n_2(
        this,
        DataSourceArrayList<FocusOption>().apply {
            add(FocusOption(0))
            add(FocusOption(1))
            add(FocusOption(2))
            add(FocusOption(3))
            add(FocusOption(4))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /**
     * Always returns false, independent of optionList.
     */
    override fun hasChanges(): Boolean {
        return false
    }

    companion object {
        @Keep
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<UiConfigFocus> = r_2(14)
    }
}

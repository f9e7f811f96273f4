/*
 * Holds the sprite duration panel's UI settings as a parcelable object with one delegated field:
 * the quick option list, whose default holds a play/pause toggle plus undo and redo history
 * options. The companion CREATOR rebuilds instances from a Parcel through the constructor.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.model.state

import android.os.Parcel
import android.os.Parcelable

import com.symero.planyourgramScheduler.R

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * A null parcel yields default settings; a non-null parcel is passed to ImglySettings to read
 * from.
 */
open class UiConfigSpriteDuration(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * The default list is built from three groups, the first empty, through
     * SpaceItem.fillListSpacedByGroups; ids 0, 1 and 2 tell the toggle, undo and redo entries
     * apart.
     */
    var quickOptionListTrimView: DataSourceArrayList<OptionItem> by SettingsDelegate(
        this,
        DataSourceArrayList<OptionItem>().also { list ->
            SpaceItem.fillListSpacedByGroups(
                list,
                listOf(
                    emptyList(),
                    listOf(ToggleOption(0, R.string.pesdk_editor_title_name, ImageSource.create(R.drawable.imgly_icon_play_pause_option))),
                    listOf(
                        HistoryOption(1,
                            R.drawable.imgly_icon_undo,
                            false),
                        HistoryOption(2,
                            R.drawable.imgly_icon_redo,
                            false)),
                )
            )
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )
        /**
         * Only this class can assign a new list.
         */
        private set

    public override fun clone(): Any = super.clone()

    /**
     * Returns false whatever the list holds, so this config never reports itself as changed.
     */
    override fun hasChanges(): Boolean = false

    override fun hasNonDefaults(): Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSpriteDuration> = object : Parcelable.Creator<UiConfigSpriteDuration> {
            override fun createFromParcel(source: Parcel): UiConfigSpriteDuration = UiConfigSpriteDuration(source)

            override fun newArray(size: Int): Array<UiConfigSpriteDuration?> = arrayOfNulls(size)
        }
    }
}

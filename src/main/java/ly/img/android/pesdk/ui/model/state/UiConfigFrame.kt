package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import com.symero.planyourgramScheduler.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate as n_2
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator as r_2
import ly.img.android.pesdk.ui.panels.item.FrameItem
import ly.img.android.pesdk.ui.panels.item.FrameOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

open class UiConfigFrame : ImglySettings {

    /**
     * The backing list is private: setting the property or calling the setters fills this list
     * rather than swapping the list instance.
     */
    private val frameListValue: DataSourceIdItemList<FrameItem> by n_2(this, DataSourceIdItemList<FrameItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * List of all displayed frame items
     */
    var frameList: DataSourceIdItemList<FrameItem>
        get() = frameListValue
        set(value) = frameListValue.set(value)

    /**
     * List of all displayed options
     */
    @get:JvmName("getOptionList")
    @set:JvmName("setOptionList")
    var optionList: DataSourceArrayList<OptionItem> by n_2(this, DataSourceArrayList<OptionItem>().apply {
        // The first argument of each option is its id, and the options appear in the order they
        // are added here.
        add(FrameOption(5, R.string.pesdk_frame_button_replace, ImageSource.create(R.drawable.imgly_icon_replace)))
        add(FrameOption(3, R.string.pesdk_frame_button_width, ImageSource.create(R.drawable.imgly_icon_option_align_resize)))
        add(FrameOption(4, R.string.pesdk_frame_button_opacity, ImageSource.create(R.drawable.imgly_icon_option_opacity)))
    }, DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * List of all displayed quick options
     */
    @get:JvmName("getQuickOptionsList")
    @set:JvmName("setQuickOptionsList")
    var quickOptionsList: DataSourceArrayList<OptionItem> by n_2(this, DataSourceArrayList<OptionItem>().apply {
        // The space fill items on either side keep the bring to front toggle centred in the quick
        // options bar.
        add(SpaceFillItem(1))
        add(ToggleOption(0, R.string.pesdk_frame_button_bringToFront, ImageSource.create(R.drawable.imgly_icon_to_front)))
        add(SpaceFillItem(1))
    }, DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * {@link Parcelable.Creator} for UiConfigFrame
     */
    companion object {
        // JvmField exposes CREATOR as a static field, which Parcelable requires for unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigFrame> = r_2(15)
    }

    /**
     * This always reports no changes, whatever the lists hold.
     */
    override fun hasChanges(): Boolean = false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    /**
     * With no parcel the settings start from the defaults declared above.
     */
    @JvmOverloads constructor(parcel: Parcel? = null) : super(parcel)

    /**
     * Replaces the content of this frameList with the specified elements
     *
     * @param frameList elements to set
     */
    fun setFrameList(vararg frameList: FrameItem) {
        // The vararg array is spread into a list, so the frame list is replaced by exactly these
        // items in order; an empty call empties it.
        this.frameList.set(listOf(*frameList))
    }

    /**
     * Replaces the content of this frameList with the elements of the specified collections
     *
     * @param frameLists collections containing elements to add to this frameList
     */
    fun setFrameList(vararg frameLists: List<FrameItem>) {
        // Clears first, then appends every collection in argument order, so the result is their
        // concatenation; passing no collections leaves the list empty.
        this.frameList.apply {
            clear()
            for (list in frameLists) {
                addAll(list)
            }
        }
    }

    /**
     * Replaces the content of this frameList with all elements in the specified collection
     *
     * @param frameList collection containing elements to set
     */
    fun setFrameList(frameList: List<FrameItem>) {
        this.frameList.set(frameList)
    }
}

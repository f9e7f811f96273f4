/*
 * Holds the sticker tool's UI settings: the sticker category list, the option and quick-option
 * rows, and the color palette, each kept as a delegated settings property with a default value.
 * Callers fill categories through setStickerLists, which calls set on the existing list object
 * instead of reassigning the property. addToPersonalStickerList later inserts or replaces one
 * personal category inside that same list. onCreate trims the default option row, so optionList
 * read before onCreate can still hold an entry that is removed afterwards.
 */
package ly.img.android.pesdk.ui.model.state

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import com.symero.planyourgramScheduler.R

import editor.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate as n_2
import ly.img.android.pesdk.backend.text_design.layout.MultiTypeParcelCreator as r_2
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.ActivatableOption
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

open class UiConfigSticker : ImglySettings {

    /**
     * Backing store for the categories; it starts empty and is exposed read-only through
     * stickerLists, so outside code changes it only through the setters and
     * addToPersonalStickerList.
     */
    private var stickerListsValue: DataSourceIdItemList<AbstractIdItem> by n_2(
        this,
        DataSourceIdItemList<AbstractIdItem>(),
        DataSourceIdItemList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Default option row in display order; the entry with id 16 is removed in onCreate unless the
     * product is VESDK.
     */
    var optionList: DataSourceArrayList<OptionItem> by n_2(
        this,
        DataSourceArrayList<OptionItem>().also {
            it.add(StickerOption(16))
            it.add(StickerOption(14))
            it.add(StickerOption(13))
            it.add(ActivatableOption(15, R.string.pesdk_sticker_button_remove_bg, R.drawable.imgly_icon_option_bgremoval))
            it.add(StickerColorOption(2, 0))
            it.add(StickerColorOption(1, 0))
            it.add(StickerOption(12))
            it.add(StickerOption(10))
            it.add(StickerOption(11))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * The two SpaceFillItem entries split the quick row into an add/delete group, a flip/front
     * group and an undo/redo group, in that order.
     */
    var quickOptionList: DataSourceArrayList<OptionItem> by n_2(
        this,
        DataSourceArrayList<OptionItem>().also {
            it.add(QuickOptionItem(0, R.string.pesdk_sticker_button_add, ImageSource.create(R.drawable.imgly_icon_add)))
            it.add(QuickOptionItem(7, R.string.pesdk_sticker_button_delete, ImageSource.create(R.drawable.imgly_icon_delete)))
            it.add(SpaceFillItem(1))
            it.add(QuickOptionItem(3, R.string.pesdk_sticker_button_flipH, ImageSource.create(R.drawable.imgly_icon_horizontal_flip)))
            it.add(ToggleOption(6, R.string.pesdk_sticker_button_bringToFront, ImageSource.create(R.drawable.imgly_icon_to_front)))
            it.add(SpaceFillItem(1))
            it.add(HistoryOption(9, R.drawable.imgly_icon_undo, false))
            it.add(HistoryOption(8, R.drawable.imgly_icon_redo, false))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Palette for tinting stickers, with the pipette entry first; because the setter is private,
     * outside code replaces colors only through setStickerColorList, which keeps the same list
     * instance.
     */
    var stickerColorList: DataSourceArrayList<ColorItem> by n_2(
        this,
        DataSourceArrayList<ColorItem>().also {
            it.add(ColorPipetteItem(R.string.pesdk_common_title_pipettableColor))
            it.add(ColorItem(R.string.pesdk_common_title_transparentColor, ColorAsset(Color.TRANSPARENT)))
            it.add(ColorItem(R.string.pesdk_common_title_whiteColor, ColorAsset(Color.WHITE)))
            it.add(ColorItem(R.string.pesdk_common_title_grayColor, ColorAsset(-8553091)))
            it.add(ColorItem(R.string.pesdk_common_title_blackColor, ColorAsset(Color.BLACK)))
            it.add(ColorItem(R.string.pesdk_common_title_lightBlueColor, ColorAsset(-10040065)))
            it.add(ColorItem(R.string.pesdk_common_title_blueColor, ColorAsset(-10057985)))
            it.add(ColorItem(R.string.pesdk_common_title_purpleColor, ColorAsset(-7969025)))
            it.add(ColorItem(R.string.pesdk_common_title_orchidColor, ColorAsset(-4364317)))
            it.add(ColorItem(R.string.pesdk_common_title_pinkColor, ColorAsset(-39477)))
            it.add(ColorItem(R.string.pesdk_common_title_redColor, ColorAsset(-1617840)))
            it.add(ColorItem(R.string.pesdk_common_title_orangeColor, ColorAsset(-882603)))
            it.add(ColorItem(R.string.pesdk_common_title_goldColor, ColorAsset(-78746)))
            it.add(ColorItem(R.string.pesdk_common_title_yellowColor, ColorAsset(-2205)))
            it.add(ColorItem(R.string.pesdk_common_title_oliveColor, ColorAsset(-3408027)))
            it.add(ColorItem(R.string.pesdk_common_title_greenColor, ColorAsset(-6492266)))
            it.add(ColorItem(R.string.pesdk_common_title_aquamarinColor, ColorAsset(-11206678)))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )
        private set

    /**
     * Appends a sticker to the personal category and creates that category when it is missing.
     * Example: with [PersonalStickerAddItem, catA, catB] and no personal category, index is 1 and
     * the new category is inserted there, giving [add item, personal, catA, catB]. If a personal
     * category already sits at 2, it is replaced by a new category holding its old stickers plus
     * the new one.
     */
    fun addToPersonalStickerList(imageStickerItem: ImageStickerItem) {
        val personalListItem = getStickerList(PERSONAL_STICKER_CATEGORY_ID)
        val stickerListItem = personalListItem as? StickerCategoryItem
        // A fresh mutable copy is built so the old category's list is left untouched; the category
        // object is then rebuilt rather than edited.
        val list = stickerListItem?.stickerList?.toMutableList() ?: mutableListOf()
        list.add(imageStickerItem)
        // Position of the existing personal category, or of the first regular entry if there is none yet
        val index = stickerLists.indexOfFirst {
            it !is PersonalStickerAddItem && (it.id == PERSONAL_STICKER_CATEGORY_ID || stickerListItem == null)
        }
        // The category thumbnail is always set to the thumbnail of the sticker just added.
        val newPersonalListItem = StickerCategoryItem(
            PERSONAL_STICKER_CATEGORY_ID,
            R.string.pesdk_sticker_category_name_custom,
            imageStickerItem.thumbnailSource,
            list
        )
        when {
            // When nothing matches, for example an empty list or one that holds only add items,
            // the new category goes at the end.
            index <= -1 -> stickerLists.add(newPersonalListItem)
            stickerListItem == null -> stickerLists.add(index, newPersonalListItem)
            else -> stickerLists[index] = newPersonalListItem
        }
    }

    @Suppress("unused")
    enum class Event

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigSticker> = r_2(18)
        /**
         * The same id is used to look up the personal category, to find its position and to build
         * its replacement, so all three must match.
         */
        const val PERSONAL_STICKER_CATEGORY_ID = "imgly_sticker_category_personal"
    }

    @JvmOverloads
    constructor(parcel: Parcel? = null) : super(parcel) {
    }

    public override fun clone(): Any {
        return super.clone()
    }

    override fun hasChanges(): Boolean {
        return false
    }

    /**
     * addToPersonalStickerList uses this to find the current personal category; callers must
     * handle a null result.
     */
    fun getStickerList(id: String): AbstractIdItem? {
        return stickerLists.findById(id)
    }

    val stickerLists get() = stickerListsValue

    //region [ImglyState #onCreate]
    override fun onCreate() {
        super.onCreate()
        // This filter runs after super.onCreate and changes optionList in place, so every later
        // reader of optionList sees the trimmed row.
        if (IMGLYProduct.VESDK != getProduct()) {
            optionList.removeAll { it.id == 16 }
        }
    }
    //endregion

    fun setStickerLists(stickerLists: List<AbstractIdItem>) {
        // The new entries go into the existing list object through set; the delegated property
        // itself is never reassigned.
        this.stickerLists.set(stickerLists)
    }

    fun setStickerLists(vararg stickerLists: AbstractIdItem) {
        // The vararg array is copied into a List before being handed to set, matching the List
        // overload above.
        this.stickerLists.set(listOf(*stickerLists))
    }

    fun setStickerColorList(vararg stickerColorList: ColorItem) {
        // Like the stickerLists setters, this calls set on the existing palette list instead of
        // replacing the property.
        this.stickerColorList.set(listOf(*stickerColorList))
    }

    fun setStickerColorList(stickerColorList: List<ColorItem>) {
        this.stickerColorList.set(stickerColorList)
    }

}
